package io.element.android.libraries.eventformatter.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static int state_event_avatar_changed_too = 2131888060;

    public static int state_event_avatar_url_changed = 2131888061;

    public static int state_event_avatar_url_changed_by_you = 2131888062;

    public static int state_event_demoted_to_member = 2131888063;

    public static int state_event_demoted_to_moderator = 2131888064;

    public static int state_event_display_name_changed_from = 2131888065;

    public static int state_event_display_name_changed_from_by_you = 2131888066;

    public static int state_event_display_name_removed = 2131888067;

    public static int state_event_display_name_removed_by_you = 2131888068;

    public static int state_event_display_name_set = 2131888069;

    public static int state_event_display_name_set_by_you = 2131888070;

    public static int state_event_promoted_to_administrator = 2131888071;

    public static int state_event_promoted_to_moderator = 2131888072;

    public static int state_event_room_avatar_changed = 2131888073;

    public static int state_event_room_avatar_changed_by_you = 2131888074;

    public static int state_event_room_avatar_removed = 2131888075;

    public static int state_event_room_avatar_removed_by_you = 2131888076;

    public static int state_event_room_ban = 2131888077;

    public static int state_event_room_ban_by_you = 2131888078;

    public static int state_event_room_ban_by_you_with_reason = 2131888079;

    public static int state_event_room_ban_with_reason = 2131888080;

    public static int state_event_room_created = 2131888081;

    public static int state_event_room_created_by_you = 2131888082;

    public static int state_event_room_invite = 2131888083;

    public static int state_event_room_invite_accepted = 2131888084;

    public static int state_event_room_invite_accepted_by_you = 2131888085;

    public static int state_event_room_invite_by_you = 2131888086;

    public static int state_event_room_invite_you = 2131888087;

    public static int state_event_room_join = 2131888088;

    public static int state_event_room_join_by_you = 2131888089;

    public static int state_event_room_knock = 2131888090;

    public static int state_event_room_knock_accepted = 2131888091;

    public static int state_event_room_knock_accepted_by_you = 2131888092;

    public static int state_event_room_knock_by_you = 2131888093;

    public static int state_event_room_knock_denied = 2131888094;

    public static int state_event_room_knock_denied_by_you = 2131888095;

    public static int state_event_room_knock_denied_you = 2131888096;

    public static int state_event_room_knock_retracted = 2131888097;

    public static int state_event_room_knock_retracted_by_you = 2131888098;

    public static int state_event_room_leave = 2131888099;

    public static int state_event_room_leave_by_you = 2131888100;

    public static int state_event_room_name_changed = 2131888101;

    public static int state_event_room_name_changed_by_you = 2131888102;

    public static int state_event_room_name_removed = 2131888103;

    public static int state_event_room_name_removed_by_you = 2131888104;

    public static int state_event_room_none = 2131888105;

    public static int state_event_room_none_by_you = 2131888106;

    public static int state_event_room_pinned_events_changed = 2131888107;

    public static int state_event_room_pinned_events_changed_by_you = 2131888108;

    public static int state_event_room_pinned_events_pinned = 2131888109;

    public static int state_event_room_pinned_events_pinned_by_you = 2131888110;

    public static int state_event_room_pinned_events_unpinned = 2131888111;

    public static int state_event_room_pinned_events_unpinned_by_you = 2131888112;

    public static int state_event_room_reject = 2131888113;

    public static int state_event_room_reject_by_you = 2131888114;

    public static int state_event_room_remove = 2131888115;

    public static int state_event_room_remove_by_you = 2131888116;

    public static int state_event_room_remove_by_you_with_reason = 2131888117;

    public static int state_event_room_remove_with_reason = 2131888118;

    public static int state_event_room_third_party_invite = 2131888119;

    public static int state_event_room_third_party_invite_by_you = 2131888120;

    public static int state_event_room_third_party_revoked_invite = 2131888121;

    public static int state_event_room_third_party_revoked_invite_by_you = 2131888122;

    public static int state_event_room_topic_changed = 2131888123;

    public static int state_event_room_topic_changed_by_you = 2131888124;

    public static int state_event_room_topic_removed = 2131888125;

    public static int state_event_room_topic_removed_by_you = 2131888126;

    public static int state_event_room_unban = 2131888127;

    public static int state_event_room_unban_by_you = 2131888128;

    public static int state_event_room_unknown_membership_change = 2131888129;

    private string() {
    }
  }
}
