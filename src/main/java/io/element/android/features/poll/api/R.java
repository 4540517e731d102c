package io.element.android.features.poll.api;

public final class R {
  private R() {
  }

  public static final class plurals {
    public static int a11y_polls_percent_of_total = 2131755009;

    private plurals() {
    }
  }

  public static final class string {
    public static int a11y_polls_will_remove_selection = 2131886111;

    public static int a11y_polls_winning_answer = 2131886112;

    private string() {
    }
  }
}
