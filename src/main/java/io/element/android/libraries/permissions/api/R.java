package io.element.android.libraries.permissions.api;

public final class R {
  private R() {
  }

  public static final class string {
    public static int dialog_permission_camera = 2131886597;

    public static int dialog_permission_generic = 2131886598;

    public static int dialog_permission_microphone = 2131886599;

    public static int dialog_permission_notification = 2131886600;

    private string() {
    }
  }
}
