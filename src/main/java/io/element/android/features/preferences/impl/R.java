package io.element.android.features.preferences.impl;

public final class R {
  private R() {
  }

  public static final class plurals {
    public static int screen_advanced_settings_live_location_update_distance = 2131755028;

    private plurals() {
    }
  }

  public static final class string {
    public static int full_screen_intent_banner_message = 2131886719;

    public static int full_screen_intent_banner_title = 2131886720;

    public static int screen_advanced_settings_choose_distributor_dialog_title_android = 2131887015;

    public static int screen_advanced_settings_developer_mode = 2131887016;

    public static int screen_advanced_settings_developer_mode_description = 2131887017;

    public static int screen_advanced_settings_direct_call_audio_toggle = 2131887018;

    public static int screen_advanced_settings_direct_call_settings_section_title = 2131887019;

    public static int screen_advanced_settings_direct_call_video_toggle = 2131887020;

    public static int screen_advanced_settings_element_call_base_url = 2131887021;

    public static int screen_advanced_settings_element_call_base_url_description = 2131887022;

    public static int screen_advanced_settings_element_call_base_url_validation_error = 2131887023;

    public static int screen_advanced_settings_hide_invite_avatars_toggle_title = 2131887024;

    public static int screen_advanced_settings_hide_timeline_media_toggle_title = 2131887025;

    public static int screen_advanced_settings_labs = 2131887026;

    public static int screen_advanced_settings_live_location_section_description = 2131887027;

    public static int screen_advanced_settings_live_location_section_footer = 2131887028;

    public static int screen_advanced_settings_live_location_section_footer_link = 2131887029;

    public static int screen_advanced_settings_live_location_section_title = 2131887030;

    public static int screen_advanced_settings_media_compression_description = 2131887031;

    public static int screen_advanced_settings_media_compression_title = 2131887032;

    public static int screen_advanced_settings_moderation_and_safety_section_title = 2131887033;

    public static int screen_advanced_settings_optimise_image_upload_quality_description = 2131887034;

    public static int screen_advanced_settings_optimise_image_upload_quality_title = 2131887035;

    public static int screen_advanced_settings_optimise_video_upload_quality_description = 2131887036;

    public static int screen_advanced_settings_optimise_video_upload_quality_high = 2131887037;

    public static int screen_advanced_settings_optimise_video_upload_quality_low = 2131887038;

    public static int screen_advanced_settings_optimise_video_upload_quality_standard = 2131887039;

    public static int screen_advanced_settings_optimise_video_upload_quality_title = 2131887040;

    public static int screen_advanced_settings_push_provider_android = 2131887041;

    public static int screen_advanced_settings_rich_text_editor_description = 2131887042;

    public static int screen_advanced_settings_room_call_audio_toggle = 2131887043;

    public static int screen_advanced_settings_room_call_settings_section_title = 2131887044;

    public static int screen_advanced_settings_room_call_video_toggle = 2131887045;

    public static int screen_advanced_settings_send_read_receipts = 2131887046;

    public static int screen_advanced_settings_send_read_receipts_description = 2131887047;

    public static int screen_advanced_settings_share_presence = 2131887048;

    public static int screen_advanced_settings_share_presence_description = 2131887049;

    public static int screen_advanced_settings_show_media_timeline_always_hide = 2131887050;

    public static int screen_advanced_settings_show_media_timeline_always_show = 2131887051;

    public static int screen_advanced_settings_show_media_timeline_private_rooms = 2131887052;

    public static int screen_advanced_settings_show_media_timeline_subtitle = 2131887053;

    public static int screen_advanced_settings_show_media_timeline_title = 2131887054;

    public static int screen_advanced_settings_view_source_description = 2131887055;

    public static int screen_blocked_users_empty = 2131887091;

    public static int screen_blocked_users_unblock_alert_action = 2131887092;

    public static int screen_blocked_users_unblock_alert_description = 2131887093;

    public static int screen_blocked_users_unblock_alert_title = 2131887094;

    public static int screen_blocked_users_unblocking = 2131887095;

    public static int screen_edit_profile_display_name = 2131887253;

    public static int screen_edit_profile_display_name_placeholder = 2131887254;

    public static int screen_edit_profile_error = 2131887255;

    public static int screen_edit_profile_error_title = 2131887256;

    public static int screen_edit_profile_title = 2131887257;

    public static int screen_edit_profile_updating_details = 2131887258;

    public static int screen_labs_enable_threads = 2131887359;

    public static int screen_labs_enable_threads_description = 2131887360;

    public static int screen_labs_header_description = 2131887361;

    public static int screen_labs_header_title = 2131887362;

    public static int screen_labs_title = 2131887363;

    public static int screen_notification_settings_additional_settings_section_title = 2131887461;

    public static int screen_notification_settings_call_ringtone_label = 2131887462;

    public static int screen_notification_settings_calls_label = 2131887463;

    public static int screen_notification_settings_configuration_mismatch = 2131887464;

    public static int screen_notification_settings_configuration_mismatch_description = 2131887465;

    public static int screen_notification_settings_direct_chats = 2131887466;

    public static int screen_notification_settings_edit_custom_settings_section_title = 2131887467;

    public static int screen_notification_settings_edit_failed_updating_default_mode = 2131887468;

    public static int screen_notification_settings_edit_mode_all_messages = 2131887469;

    public static int screen_notification_settings_edit_mode_mentions_and_keywords = 2131887470;

    public static int screen_notification_settings_edit_screen_direct_section_header = 2131887471;

    public static int screen_notification_settings_edit_screen_group_section_header = 2131887472;

    public static int screen_notification_settings_enable_notifications = 2131887473;

    public static int screen_notification_settings_failed_fixing_configuration = 2131887474;

    public static int screen_notification_settings_group_chats = 2131887475;

    public static int screen_notification_settings_invite_for_me_label = 2131887476;

    public static int screen_notification_settings_mentions_only_disclaimer = 2131887477;

    public static int screen_notification_settings_mentions_section_title = 2131887478;

    public static int screen_notification_settings_message_sound_dialog_choose_other = 2131887479;

    public static int screen_notification_settings_message_sound_dialog_current_subtitle = 2131887480;

    public static int screen_notification_settings_message_sound_dialog_title = 2131887481;

    public static int screen_notification_settings_message_sound_label = 2131887482;

    public static int screen_notification_settings_mode_all = 2131887483;

    public static int screen_notification_settings_mode_mentions = 2131887484;

    public static int screen_notification_settings_notification_section_title = 2131887485;

    public static int screen_notification_settings_notification_type_error = 2131887486;

    public static int screen_notification_settings_notification_type_label = 2131887487;

    public static int screen_notification_settings_notification_type_support = 2131887488;

    public static int screen_notification_settings_ring_for_notify_calls_label = 2131887489;

    public static int screen_notification_settings_ring_for_notify_calls_support = 2131887490;

    public static int screen_notification_settings_room_mention_label = 2131887491;

    public static int screen_notification_settings_sound_custom_fallback = 2131887492;

    public static int screen_notification_settings_sound_custom_sound_button_title = 2131887493;

    public static int screen_notification_settings_sound_delete_sound_error_title = 2131887494;

    public static int screen_notification_settings_sound_element_default = 2131887495;

    public static int screen_notification_settings_sound_element_fade = 2131887496;

    public static int screen_notification_settings_sound_import_sound_error_title = 2131887497;

    public static int screen_notification_settings_sound_preview_sound_error_title = 2131887498;

    public static int screen_notification_settings_sound_section_title = 2131887499;

    public static int screen_notification_settings_sound_set_sound_error_dismiss_a11y = 2131887500;

    public static int screen_notification_settings_sound_set_sound_error_title = 2131887501;

    public static int screen_notification_settings_sound_silent = 2131887502;

    public static int screen_notification_settings_sound_system_alert = 2131887503;

    public static int screen_notification_settings_sound_system_anticipate = 2131887504;

    public static int screen_notification_settings_sound_system_bell = 2131887505;

    public static int screen_notification_settings_sound_system_bloom = 2131887506;

    public static int screen_notification_settings_sound_system_calypso = 2131887507;

    public static int screen_notification_settings_sound_system_chime = 2131887508;

    public static int screen_notification_settings_sound_system_choo_choo = 2131887509;

    public static int screen_notification_settings_sound_system_default = 2131887510;

    public static int screen_notification_settings_sound_system_descent = 2131887511;

    public static int screen_notification_settings_sound_system_electronic = 2131887512;

    public static int screen_notification_settings_sound_system_fanfare = 2131887513;

    public static int screen_notification_settings_sound_system_glass = 2131887514;

    public static int screen_notification_settings_sound_system_horn = 2131887515;

    public static int screen_notification_settings_sound_system_ladder = 2131887516;

    public static int screen_notification_settings_sound_system_minuet = 2131887517;

    public static int screen_notification_settings_sound_system_news_flash = 2131887518;

    public static int screen_notification_settings_sound_system_noir = 2131887519;

    public static int screen_notification_settings_sound_system_sherwood_forest = 2131887520;

    public static int screen_notification_settings_sound_system_spell = 2131887521;

    public static int screen_notification_settings_sound_system_suspense = 2131887522;

    public static int screen_notification_settings_sound_system_swish = 2131887523;

    public static int screen_notification_settings_sound_system_telegraph = 2131887524;

    public static int screen_notification_settings_sound_system_tiptoes = 2131887525;

    public static int screen_notification_settings_sound_system_tri_tone = 2131887526;

    public static int screen_notification_settings_sound_system_tweet = 2131887527;

    public static int screen_notification_settings_sound_system_typewriters = 2131887528;

    public static int screen_notification_settings_sound_system_update = 2131887529;

    public static int screen_notification_settings_system_notifications_action_required = 2131887530;

    public static int screen_notification_settings_system_notifications_action_required_content_link = 2131887531;

    public static int screen_notification_settings_system_notifications_turned_off = 2131887532;

    public static int screen_notification_settings_title = 2131887533;

    public static int theme_black = 2131888139;

    public static int theme_dark = 2131888140;

    public static int theme_light = 2131888141;

    public static int theme_system = 2131888142;

    public static int troubleshoot_notifications_entry_point_push_history_title = 2131888150;

    public static int troubleshoot_notifications_entry_point_section = 2131888151;

    public static int troubleshoot_notifications_entry_point_title = 2131888152;

    private string() {
    }
  }
}
