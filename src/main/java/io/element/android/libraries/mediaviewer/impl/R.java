package io.element.android.libraries.mediaviewer.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_apk_install = 2131230966;

    private drawable() {
    }
  }

  public static final class string {
    public static int screen_media_browser_delete_confirmation_subtitle = 2131887419;

    public static int screen_media_browser_delete_confirmation_title = 2131887420;

    public static int screen_media_browser_download_error_message = 2131887421;

    public static int screen_media_browser_files_empty_state_subtitle = 2131887422;

    public static int screen_media_browser_files_empty_state_title = 2131887423;

    public static int screen_media_browser_list_loading_files = 2131887424;

    public static int screen_media_browser_list_loading_media = 2131887425;

    public static int screen_media_browser_list_mode_files = 2131887426;

    public static int screen_media_browser_list_mode_media = 2131887427;

    public static int screen_media_browser_media_empty_state_subtitle = 2131887428;

    public static int screen_media_browser_media_empty_state_title = 2131887429;

    public static int screen_media_browser_title = 2131887430;

    public static int screen_media_details_file_format = 2131887431;

    public static int screen_media_details_filename = 2131887432;

    public static int screen_media_details_no_more_files_to_show = 2131887433;

    public static int screen_media_details_no_more_media_to_show = 2131887434;

    public static int screen_media_details_title = 2131887435;

    public static int screen_media_details_uploaded_by = 2131887436;

    public static int screen_media_details_uploaded_on = 2131887437;

    private string() {
    }
  }
}
