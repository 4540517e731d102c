package io.element.android.features.announcement.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int screen_space_announcement_item1 = 0x7f120764;

    public static int screen_space_announcement_item2 = 0x7f120765;

    public static int screen_space_announcement_item3 = 0x7f120766;

    public static int screen_space_announcement_item4 = 0x7f120767;

    public static int screen_space_announcement_item5 = 0x7f120768;

    public static int screen_space_announcement_notice = 0x7f120769;

    public static int screen_space_announcement_subtitle = 0x7f12076a;

    public static int screen_space_announcement_title = 0x7f12076b;
  }
}
