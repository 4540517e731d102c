package io.element.android.features.login.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int screen_account_provider_change = 2131886984;
        public static int screen_account_provider_form_empty = 2131886985;
        public static int screen_account_provider_form_hint = 2131886986;
        public static int screen_account_provider_form_title = 2131886987;
        public static int screen_account_provider_signin_subtitle = 2131886988;
        public static int screen_account_provider_signin_title = 2131886989;
        public static int screen_account_provider_signup_subtitle = 2131886990;
        public static int screen_account_provider_signup_title = 2131886991;
        public static int screen_change_account_provider_other = 2131886992;
        public static int screen_choose_account_provider_title = 2131886993;
        public static int screen_onboarding_app_version = 2131887534;
        public static int screen_onboarding_provider_private = 2131887535;
        public static int screen_onboarding_provider_public = 2131887536;
        public static int screen_onboarding_sign_in_manually = 2131887537;
        public static int screen_onboarding_welcome_message = 2131887538;
        public static int screen_onboarding_welcome_title = 2131887539;
    }
}
