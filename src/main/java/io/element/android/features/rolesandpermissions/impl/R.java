package io.element.android.features.rolesandpermissions.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int screen_room_change_role_moderators_admin_section_footer = 0x7f120648;
        public static int screen_room_change_role_moderators_owner_section_footer = 0x7f120649;
        public static int screen_room_member_list_mode_members = 0x7f120690;
        public static int screen_room_roles_and_permissions_admins = 0x7f1206b0;
        public static int screen_room_roles_and_permissions_moderators = 0x7f1206b7;
        public static int screen_room_roles_and_permissions_owners = 0x7f1206b8;
    }
}
