package io.element.android.features.invite.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int screen_decline_and_block_block_user_option_description = 2131887239;
        public static int screen_decline_and_block_block_user_option_title = 2131887240;
        public static int screen_decline_and_block_report_user_option_description = 2131887241;
    }
}
