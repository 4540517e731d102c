package io.element.android.features.createroom.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int screen_create_room_action_create_room = 0x7f120457;

    public static int screen_create_room_add_people_title = 0x7f120458;

    public static int screen_create_room_error_creating_room = 0x7f120459;

    public static int screen_create_room_error_creating_space = 0x7f12045a;

    public static int screen_create_room_name_placeholder = 0x7f12045b;

    public static int screen_create_room_new_room_title = 0x7f12045c;

    public static int screen_create_room_new_space_title = 0x7f12045d;

    public static int screen_create_room_private_option_description = 0x7f12045e;

    public static int screen_create_room_private_option_title = 0x7f12045f;

    public static int screen_create_room_public_option_description = 0x7f120460;

    public static int screen_create_room_public_option_short_description = 0x7f120461;

    public static int screen_create_room_public_option_title = 0x7f120462;

    public static int screen_create_room_room_access_section_anyone_option_description = 0x7f120463;

    public static int screen_create_room_room_access_section_anyone_option_title = 0x7f120464;

    public static int screen_create_room_room_access_section_header = 0x7f120465;

    public static int screen_create_room_room_access_section_knocking_option_description = 0x7f120466;

    public static int screen_create_room_room_access_section_knocking_option_title = 0x7f120467;

    public static int screen_create_room_room_access_section_knocking_restricted_option_description = 0x7f120468;

    public static int screen_create_room_room_access_section_knocking_restricted_option_title = 0x7f120469;

    public static int screen_create_room_room_access_section_private_option_description = 0x7f12046a;

    public static int screen_create_room_room_access_section_private_option_title = 0x7f12046b;

    public static int screen_create_room_room_access_section_public_option_description = 0x7f12046c;

    public static int screen_create_room_room_access_section_public_option_title = 0x7f12046d;

    public static int screen_create_room_room_access_section_restricted_option_description = 0x7f12046e;

    public static int screen_create_room_room_access_section_restricted_option_title = 0x7f12046f;

    public static int screen_create_room_room_access_section_title = 0x7f120470;

    public static int screen_create_room_room_address_section_footer = 0x7f120471;

    public static int screen_create_room_room_address_section_title = 0x7f120472;

    public static int screen_create_room_room_name_label = 0x7f120473;

    public static int screen_create_room_room_visibility_section_title = 0x7f120474;

    public static int screen_create_room_space_selection_no_space_description = 0x7f120475;

    public static int screen_create_room_space_selection_no_space_option = 0x7f120476;

    public static int screen_create_room_space_selection_no_space_title = 0x7f120477;

    public static int screen_create_room_space_selection_sheet_title = 0x7f120478;

    public static int screen_create_room_title = 0x7f120479;

    public static int screen_create_room_topic_label = 0x7f12047a;

    public static int screen_create_room_topic_placeholder = 0x7f12047b;
  }
}
