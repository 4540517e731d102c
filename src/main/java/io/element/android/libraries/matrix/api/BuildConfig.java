package io.element.android.libraries.matrix.api;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "io.element.android.libraries.matrix.api";

  public static final String BUILD_TYPE = "debug";

  public static final String TOS_URI = "https://client.example/aupt.html";

  public static final String POLICY_URI = "https://client.example/privacy.html";

  public static final String LOGO_URI = "https://client.example/logo.png";

  public static final String CLIENT_URI = "https://client.example";
}
