package org.rustls.platformverifier;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "org.rustls.platformverifier";

  public static final String BUILD_TYPE = "debug";

  public static final boolean TEST = false;
}
