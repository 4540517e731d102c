package io.element.android.features.deactivation.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int screen_deactivate_account_confirmation_dialog_content = 0x7f12047c;

    public static int screen_deactivate_account_delete_all_messages = 0x7f12047d;

    public static int screen_deactivate_account_delete_all_messages_notice = 0x7f12047e;

    public static int screen_deactivate_account_description = 0x7f12047f;

    public static int screen_deactivate_account_description_bold_part = 0x7f120480;

    public static int screen_deactivate_account_list_item_1 = 0x7f120481;

    public static int screen_deactivate_account_list_item_1_bold_part = 0x7f120482;

    public static int screen_deactivate_account_list_item_2 = 0x7f120483;

    public static int screen_deactivate_account_list_item_3 = 0x7f120484;

    public static int screen_deactivate_account_list_item_4 = 0x7f120485;

    public static int screen_deactivate_account_title = 0x7f120486;
  }
}
