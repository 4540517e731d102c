package io.element.android.features.poll.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static int screen_create_poll_add_option_btn = 2131887178;

    public static int screen_create_poll_anonymous_desc = 2131887179;

    public static int screen_create_poll_anonymous_headline = 2131887180;

    public static int screen_create_poll_answer_hint = 2131887181;

    public static int screen_create_poll_cancel_confirmation_content_android = 2131887182;

    public static int screen_create_poll_delete_option_a11y = 2131887183;

    public static int screen_create_poll_question_desc = 2131887186;

    public static int screen_create_poll_question_hint = 2131887187;

    public static int screen_create_poll_title = 2131887190;

    public static int screen_edit_poll_delete_confirmation = 2131887250;

    public static int screen_edit_poll_delete_confirmation_title = 2131887251;

    public static int screen_edit_poll_title = 2131887252;

    public static int screen_polls_history_empty_ongoing = 2131887547;

    public static int screen_polls_history_empty_past = 2131887548;

    public static int screen_polls_history_filter_ongoing = 2131887549;

    public static int screen_polls_history_filter_past = 2131887550;

    public static int screen_polls_history_title = 2131887551;

    private string() {
    }
  }
}
