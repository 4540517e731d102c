package io.element.android.libraries.designsystem;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bg_migration = 2131230841;

    public static int element_logo = 2131230879;

    public static int ic_notification = 2131231224;

    public static int ic_stop = 2131231226;

    public static int ic_winner = 2131231292;

    public static int onboarding_bg = 2131231390;

    public static int pin = 2131231391;

    public static int sample_avatar = 2131231393;

    public static int sample_background = 2131231394;

    private drawable() {
    }
  }
}
