package io.element.android.libraries.permissions.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static int troubleshoot_notifications_test_check_permission_description = 2131888165;

    public static int troubleshoot_notifications_test_check_permission_title = 2131888166;

    private string() {
    }
  }
}
