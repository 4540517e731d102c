package io.element.android.features.call.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int call_foreground_service_channel_title_android = 0x7f1200f3;

    public static int call_foreground_service_message_android = 0x7f1200f4;

    public static int call_foreground_service_title_android = 0x7f1200f5;

    public static int call_invalid_audio_device_bluetooth_devices_disabled = 0x7f1200f6;

    public static int element_call = 0x7f120216;

    public static int screen_incoming_call_subtitle_android = 0x7f1204b7;
  }
}
