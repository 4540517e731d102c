package io.element.android.appconfig;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "io.element.android.appconfig";

  public static final String BUILD_TYPE = "debug";

  public static final String URL_POLICY = "";

  public static final String BUG_REPORT_APP_NAME = "element-x-android";

  public static final String BUG_REPORT_URL = "https://reports.example/api/submit";
}
