package io.element.android.libraries.push.impl;

public final class R {
  private R() {
  }

  public static final class plurals {
    public static int notification_compat_summary_line_for_room = 2131755021;

    public static int notification_compat_summary_title = 2131755022;

    public static int notification_fallback_n_content = 2131755023;

    public static int notification_invitations = 2131755024;

    public static int notification_new_messages_for_room = 2131755025;

    public static int notification_unread_notified_messages = 2131755026;

    public static int notification_unread_notified_messages_in_room_rooms = 2131755027;

    public static int troubleshoot_notifications_test_blocked_users_result_some = 2131755045;

    public static int troubleshoot_notifications_test_detect_push_provider_success = 2131755046;

    private plurals() {
    }
  }

  public static final class raw {
    public static int element_fade = 2131820544;

    public static int message = 2131820562;

    private raw() {
    }
  }

  public static final class string {
    public static int notification_channel_call = 2131886931;

    public static int notification_channel_listening_for_events = 2131886932;

    public static int notification_channel_noisy = 2131886933;

    public static int notification_channel_ringing_calls = 2131886934;

    public static int notification_channel_silent = 2131886935;

    public static int notification_error_unified_push_unregistered_android = 2131886936;

    public static int notification_fallback_content = 2131886937;

    public static int notification_incoming_audio_call = 2131886938;

    public static int notification_incoming_call = 2131886939;

    public static int notification_inline_reply_failed = 2131886940;

    public static int notification_invitation_action_join = 2131886941;

    public static int notification_invitation_action_reject = 2131886942;

    public static int notification_invite_body = 2131886943;

    public static int notification_invite_body_with_sender = 2131886944;

    public static int notification_mentioned_you_body = 2131886945;

    public static int notification_new_messages = 2131886946;

    public static int notification_reaction_body = 2131886947;

    public static int notification_room_action_mark_as_read = 2131886948;

    public static int notification_room_action_quick_reply = 2131886949;

    public static int notification_room_invite_body = 2131886950;

    public static int notification_room_invite_body_with_sender = 2131886951;

    public static int notification_sender_me = 2131886952;

    public static int notification_sender_mention_reply = 2131886953;

    public static int notification_space_invite_body = 2131886954;

    public static int notification_space_invite_body_with_sender = 2131886955;

    public static int notification_test_push_notification_content = 2131886956;

    public static int notification_thread_in_room = 2131886957;

    public static int notification_ticker_text_dm = 2131886958;

    public static int notification_ticker_text_group = 2131886959;

    public static int notification_unread_notified_messages_and_invitation = 2131886960;

    public static int notification_unread_notified_messages_in_room = 2131886961;

    public static int notification_unread_notified_messages_in_room_and_invitation = 2131886962;

    public static int push_distributor_background_sync_android = 2131886971;

    public static int push_distributor_firebase_android = 2131886972;

    public static int push_no_valid_google_play_services_apk_android = 2131886973;

    public static int troubleshoot_notifications_test_blocked_users_description = 2131888161;

    public static int troubleshoot_notifications_test_blocked_users_quick_fix = 2131888162;

    public static int troubleshoot_notifications_test_blocked_users_result_none = 2131888163;

    public static int troubleshoot_notifications_test_blocked_users_title = 2131888164;

    public static int troubleshoot_notifications_test_current_push_provider_description = 2131888167;

    public static int troubleshoot_notifications_test_current_push_provider_failure = 2131888168;

    public static int troubleshoot_notifications_test_current_push_provider_failure_distributor_not_found = 2131888169;

    public static int troubleshoot_notifications_test_current_push_provider_failure_no_distributor = 2131888170;

    public static int troubleshoot_notifications_test_current_push_provider_success = 2131888171;

    public static int troubleshoot_notifications_test_current_push_provider_success_with_distributor = 2131888172;

    public static int troubleshoot_notifications_test_current_push_provider_title = 2131888173;

    public static int troubleshoot_notifications_test_detect_push_provider_description = 2131888174;

    public static int troubleshoot_notifications_test_detect_push_provider_failure = 2131888175;

    public static int troubleshoot_notifications_test_detect_push_provider_success_2 = 2131888176;

    public static int troubleshoot_notifications_test_detect_push_provider_title = 2131888177;

    public static int troubleshoot_notifications_test_display_notification_description = 2131888178;

    public static int troubleshoot_notifications_test_display_notification_failure = 2131888179;

    public static int troubleshoot_notifications_test_display_notification_permission_failure = 2131888180;

    public static int troubleshoot_notifications_test_display_notification_success = 2131888181;

    public static int troubleshoot_notifications_test_display_notification_title = 2131888182;

    public static int troubleshoot_notifications_test_display_notification_waiting = 2131888183;

    public static int troubleshoot_notifications_test_push_loop_back_description = 2131888192;

    public static int troubleshoot_notifications_test_push_loop_back_failure_1 = 2131888193;

    public static int troubleshoot_notifications_test_push_loop_back_failure_2 = 2131888194;

    public static int troubleshoot_notifications_test_push_loop_back_failure_3 = 2131888195;

    public static int troubleshoot_notifications_test_push_loop_back_failure_4 = 2131888196;

    public static int troubleshoot_notifications_test_push_loop_back_success = 2131888197;

    public static int troubleshoot_notifications_test_push_loop_back_title = 2131888198;

    private string() {
    }
  }

  public static final class xml {
    public static int notifications_provider_paths = 2132082695;

    private xml() {
    }
  }
}
