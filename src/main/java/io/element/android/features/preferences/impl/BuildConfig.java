package io.element.android.features.preferences.impl;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String BUILD_TYPE = "debug";

  public static final String LIBRARY_PACKAGE_NAME = "io.element.android.features.preferences.impl";

  public static final String URL_ACCEPTABLE_USE = "https://app.example/policies#acceptableusepolicy";

  public static final String URL_COPYRIGHT = "https://app.example/policies#copyrightpolicy";

  public static final String URL_PRIVACY = "https://app.example/policies#privacypolicy";
}
