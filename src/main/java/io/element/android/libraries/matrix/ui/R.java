package io.element.android.libraries.matrix.ui;

public final class R {
  private R() {
  }

  public static final class string {
    public static int screen_bottom_sheet_create_dm_confirmation_button_title = 2131887096;

    public static int screen_bottom_sheet_create_dm_message = 2131887097;

    public static int screen_bottom_sheet_create_dm_title = 2131887098;

    public static int screen_bottom_sheet_create_dm_unknown_user_content = 2131887099;

    public static int screen_bottom_sheet_create_dm_unknown_user_title = 2131887100;

    public static int screen_invites_invited_you = 2131887295;

    private string() {
    }
  }
}
