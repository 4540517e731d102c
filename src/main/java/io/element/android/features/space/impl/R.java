package io.element.android.features.space.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int screen_space_settings_roles_and_permissions = 2131887986;
        public static int screen_space_settings_security_and_privacy = 2131887987;
    }
}
