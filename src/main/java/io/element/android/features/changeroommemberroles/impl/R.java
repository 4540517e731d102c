package io.element.android.features.changeroommemberroles.impl;

public final class R {
  private R() {
  }

  public static final class plurals {
    private plurals() {
    }

    public static int screen_room_member_list_header_title = 0x7f10001c;
  }

  public static final class string {
    private string() {
    }

    public static int screen_room_change_permissions_administrators = 0x7f12062a;

    public static int screen_room_change_permissions_ban_people = 0x7f12062b;

    public static int screen_room_change_permissions_delete_messages = 0x7f12062d;

    public static int screen_room_change_permissions_everyone = 0x7f12062e;

    public static int screen_room_change_permissions_invite_people = 0x7f12062f;

    public static int screen_room_change_permissions_member_moderation = 0x7f120633;

    public static int screen_room_change_permissions_messages_and_content = 0x7f120634;

    public static int screen_room_change_permissions_moderators = 0x7f120635;

    public static int screen_room_change_permissions_remove_people = 0x7f120636;

    public static int screen_room_change_permissions_room_avatar = 0x7f120637;

    public static int screen_room_change_permissions_room_details = 0x7f120638;

    public static int screen_room_change_permissions_room_name = 0x7f120639;

    public static int screen_room_change_permissions_room_topic = 0x7f12063a;

    public static int screen_room_change_permissions_send_messages = 0x7f12063b;

    public static int screen_room_change_role_administrators_title = 0x7f12063e;

    public static int screen_room_change_role_confirm_add_admin_description = 0x7f12063f;

    public static int screen_room_change_role_confirm_add_admin_title = 0x7f120640;

    public static int screen_room_change_role_confirm_change_owners_description = 0x7f120641;

    public static int screen_room_change_role_confirm_change_owners_title = 0x7f120642;

    public static int screen_room_change_role_confirm_demote_self_action = 0x7f120643;

    public static int screen_room_change_role_confirm_demote_self_description = 0x7f120644;

    public static int screen_room_change_role_confirm_demote_self_title = 0x7f120645;

    public static int screen_room_change_role_invited_member_name = 0x7f120646;

    public static int screen_room_change_role_invited_member_name_android = 0x7f120647;

    public static int screen_room_change_role_moderators_admin_section_footer = 0x7f120648;

    public static int screen_room_change_role_moderators_owner_section_footer = 0x7f120649;

    public static int screen_room_change_role_moderators_title = 0x7f12064a;

    public static int screen_room_change_role_owners_title = 0x7f12064b;

    public static int screen_room_change_role_section_administrators = 0x7f12064c;

    public static int screen_room_change_role_section_moderators = 0x7f12064d;

    public static int screen_room_change_role_section_users = 0x7f12064e;

    public static int screen_room_change_role_unsaved_changes_description = 0x7f12064f;

    public static int screen_room_change_role_unsaved_changes_title = 0x7f120650;

    public static int screen_room_member_list_banned_empty = 0x7f120687;

    public static int screen_room_member_list_manage_member_remove_confirmation_ban = 0x7f12068a;

    public static int screen_room_member_list_manage_member_remove_confirmation_kick = 0x7f12068b;

    public static int screen_room_member_list_manage_member_unban_action = 0x7f12068c;

    public static int screen_room_member_list_manage_member_unban_message = 0x7f12068d;

    public static int screen_room_member_list_manage_member_unban_title = 0x7f12068e;

    public static int screen_room_member_list_mode_banned = 0x7f12068f;

    public static int screen_room_member_list_mode_members = 0x7f120690;

    public static int screen_room_member_list_pending_header_title = 0x7f120691;

    public static int screen_room_member_list_role_administrator = 0x7f120693;

    public static int screen_room_member_list_role_moderator = 0x7f120694;

    public static int screen_room_member_list_role_owner = 0x7f120695;

    public static int screen_room_member_list_room_members_header_title = 0x7f120696;

    public static int screen_room_member_list_unbanning_user = 0x7f120697;

    public static int screen_room_roles_and_permissions_admins = 0x7f1206b0;

    public static int screen_room_roles_and_permissions_admins_and_owners = 0x7f1206b1;

    public static int screen_room_roles_and_permissions_change_my_role = 0x7f1206b2;

    public static int screen_room_roles_and_permissions_change_role_demote_to_member = 0x7f1206b3;

    public static int screen_room_roles_and_permissions_change_role_demote_to_moderator = 0x7f1206b4;

    public static int screen_room_roles_and_permissions_member_moderation = 0x7f1206b5;

    public static int screen_room_roles_and_permissions_messages_and_content = 0x7f1206b6;

    public static int screen_room_roles_and_permissions_moderators = 0x7f1206b7;

    public static int screen_room_roles_and_permissions_owners = 0x7f1206b8;

    public static int screen_room_roles_and_permissions_permissions_header = 0x7f1206b9;

    public static int screen_room_roles_and_permissions_reset = 0x7f1206ba;

    public static int screen_room_roles_and_permissions_reset_confirm_description = 0x7f1206bb;

    public static int screen_room_roles_and_permissions_reset_confirm_title = 0x7f1206bc;

    public static int screen_room_roles_and_permissions_roles_header = 0x7f1206bd;

    public static int screen_room_roles_and_permissions_room_details = 0x7f1206be;

    public static int screen_room_roles_and_permissions_title = 0x7f1206c0;
  }
}
