package io.nordetor.android.libraries.api;

public final class R {
  private R() {
  }
}
