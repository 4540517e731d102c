package io.element.android.features.analytics.api;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int screen_analytics_settings_help_us_improve = 0x7f1203d7;

    public static int screen_analytics_settings_read_terms = 0x7f1203d8;

    public static int screen_analytics_settings_read_terms_content_link = 0x7f1203d9;

    public static int screen_analytics_settings_share_data = 0x7f1203da;
  }
}
