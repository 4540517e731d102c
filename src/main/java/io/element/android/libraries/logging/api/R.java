package io.element.android.libraries.logging.api;

public final class R {
  private R() {
  }
}
