package io.nordetor.android.v01ce;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "io.nordetor.android.v01ce.debug";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "gplay";

  public static final int VERSION_CODE = 260500060;

  public static final String VERSION_NAME = "26.06.2";

  public static final String GIT_BRANCH_NAME = "main";

  public static final String GIT_REVISION = "9c1c87ac";

  public static final String FLAVOR_DESCRIPTION = "GooglePlay";

  public static final String SHORT_FLAVOR_DESCRIPTION = "G";
}
