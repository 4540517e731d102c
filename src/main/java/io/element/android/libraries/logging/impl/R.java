package io.element.android.libraries.logging.impl;

public final class R {
  private R() {
  }
}
