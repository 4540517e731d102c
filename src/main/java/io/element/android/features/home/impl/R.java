package io.element.android.features.home.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int banner_battery_optimization_content_android = 0x7f1200de;

    public static int banner_battery_optimization_submit_android = 0x7f1200df;

    public static int banner_battery_optimization_title_android = 0x7f1200e0;

    public static int banner_new_sound_message = 0x7f1200e6;

    public static int banner_new_sound_title = 0x7f1200e7;

    public static int banner_set_up_recovery_content = 0x7f1200e8;

    public static int banner_set_up_recovery_submit = 0x7f1200e9;

    public static int banner_set_up_recovery_title = 0x7f1200ea;

    public static int confirm_recovery_key_banner_message = 0x7f1201e0;

    public static int confirm_recovery_key_banner_primary_button_title = 0x7f1201e1;

    public static int confirm_recovery_key_banner_secondary_button_title = 0x7f1201e2;

    public static int confirm_recovery_key_banner_title = 0x7f1201e3;

    public static int full_screen_intent_banner_message = 0x7f12027f;

    public static int full_screen_intent_banner_title = 0x7f120280;

    public static int screen_home_tab_chats = 0x7f1204a3;

    public static int screen_home_tab_spaces = 0x7f1204a4;

    public static int screen_invites_decline_chat_message = 0x7f1204ba;

    public static int screen_invites_decline_chat_title = 0x7f1204bb;

    public static int screen_invites_decline_direct_chat_message = 0x7f1204bc;

    public static int screen_invites_decline_direct_chat_title = 0x7f1204bd;

    public static int screen_invites_empty_list = 0x7f1204be;

    public static int screen_invites_invited_you = 0x7f1204bf;

    public static int screen_migration_message = 0x7f12055a;

    public static int screen_migration_title = 0x7f12055b;

    public static int screen_roomlist_a11y_create_message = 0x7f1206d7;

    public static int screen_roomlist_clear_filters = 0x7f1206d8;

    public static int screen_roomlist_empty_message = 0x7f1206d9;

    public static int screen_roomlist_empty_title = 0x7f1206da;

    public static int screen_roomlist_filter_favourites = 0x7f1206db;

    public static int screen_roomlist_filter_favourites_empty_state_subtitle = 0x7f1206dc;

    public static int screen_roomlist_filter_favourites_empty_state_title = 0x7f1206dd;

    public static int screen_roomlist_filter_invites = 0x7f1206de;

    public static int screen_roomlist_filter_invites_empty_state_title = 0x7f1206df;

    public static int screen_roomlist_filter_low_priority = 0x7f1206e0;

    public static int screen_roomlist_filter_low_priority_empty_state_title = 0x7f1206e1;

    public static int screen_roomlist_filter_mixed_empty_state_subtitle = 0x7f1206e2;

    public static int screen_roomlist_filter_mixed_empty_state_title = 0x7f1206e3;

    public static int screen_roomlist_filter_people = 0x7f1206e4;

    public static int screen_roomlist_filter_people_empty_state_title = 0x7f1206e5;

    public static int screen_roomlist_filter_rooms = 0x7f1206e6;

    public static int screen_roomlist_filter_rooms_empty_state_title = 0x7f1206e7;

    public static int screen_roomlist_filter_unreads = 0x7f1206e8;

    public static int screen_roomlist_filter_unreads_empty_state_title = 0x7f1206e9;

    public static int screen_roomlist_knock_event_sent_description = 0x7f1206ea;

    public static int screen_roomlist_main_space_title = 0x7f1206eb;

    public static int screen_roomlist_mark_as_read = 0x7f1206ec;

    public static int screen_roomlist_mark_as_unread = 0x7f1206ed;

    public static int screen_roomlist_tombstoned_room_description = 0x7f1206ee;

    public static int screen_roomlist_your_spaces = 0x7f1206ef;

    public static int session_verification_banner_message = 0x7f12078a;

    public static int session_verification_banner_title = 0x7f12078b;
  }
}
