package io.element.android.features.analytics.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int screen_analytics_prompt_data_usage = 0x7f1203d0;

    public static int screen_analytics_prompt_help_us_improve = 0x7f1203d1;

    public static int screen_analytics_prompt_read_terms = 0x7f1203d2;

    public static int screen_analytics_prompt_read_terms_content_link = 0x7f1203d3;

    public static int screen_analytics_prompt_settings = 0x7f1203d4;

    public static int screen_analytics_prompt_third_party_sharing = 0x7f1203d5;

    public static int screen_analytics_prompt_title = 0x7f1203d6;
  }
}
