package io.nordetor.android.v01ce;

public final class R {
  private R() {
  }

  public static final class color {
    public static int splashscreen_bg_dark = 2131100445;
    public static int splashscreen_bg_light = 2131100446;

    private color() {
    }
  }

  public static final class drawable {
    public static int transparent = 2131231403;

    private drawable() {
    }
  }

  public static final class string {
    public static int app_name = 2131886300;
    public static int gcm_defaultSenderId = 2131886721;
    public static int google_api_key = 2131886725;
    public static int google_app_id = 2131886726;
    public static int google_crash_reporting_api_key = 2131886727;
    public static int google_storage_bucket = 2131886728;
    public static int login_redirect_scheme = 2131886748;
    public static int project_id = 2131886970;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_ElementX = 2131952248;
    public static int Theme_ElementX_Splash = 2131952249;

    private style() {
    }
  }

  public static final class xml {
    public static int automotive_app_desc = 2132082688;
    public static int backup_rules = 2132082689;
    public static int data_extraction_rules = 2132082690;
    public static int file_providers = 2132082691;
    public static int locales_config = 2132082693;
    public static int network_security_config = 2132082694;

    private xml() {
    }
  }
}
