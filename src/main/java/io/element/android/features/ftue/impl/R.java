package io.element.android.features.ftue.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int screen_identity_confirmation_cannot_confirm = 0x7f1204a5;

    public static int screen_identity_confirmation_create_new_recovery_key = 0x7f1204a6;

    public static int screen_identity_confirmation_subtitle = 0x7f1204a7;

    public static int screen_identity_confirmation_title = 0x7f1204a8;

    public static int screen_identity_confirmation_use_another_device = 0x7f1204a9;

    public static int screen_identity_confirmation_use_recovery_key = 0x7f1204aa;

    public static int screen_identity_confirmed_subtitle = 0x7f1204ab;

    public static int screen_identity_confirmed_title = 0x7f1204ac;

    public static int screen_identity_use_another_device = 0x7f1204ad;

    public static int screen_identity_waiting_on_other_device = 0x7f1204ae;

    public static int screen_notification_optin_subtitle = 0x7f120563;

    public static int screen_notification_optin_title = 0x7f120564;

    public static int screen_session_verification_enter_recovery_key = 0x7f120725;
  }
}
