package com.airbnb.android.showkase;

public final class R {
  private R() {
  }

  public static final class string {
    public static int colors_category = 2131886340;
    public static int components_category = 2131886558;
    public static int search_label = 2131888004;
    public static int showkase_browser_hide_documentation = 2131888015;
    public static int showkase_browser_show_documentation = 2131888016;
    public static int showkase_title = 2131888017;
    public static int typography_category = 2131888202;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_App = 2131952216;
    public static int Theme_App_AppBarOverlay = 2131952217;
    public static int Theme_App_NoActionBar = 2131952218;
    public static int Theme_App_PopupOverlay = 2131952219;

    private style() {
    }
  }
}
