package io.nordetor.android.libraries.theme;

public final class R {
  private R() {
  }
}
