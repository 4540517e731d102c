package io.element.android.features.changeroommemberroles.api;

public final class R {
  private R() {
  }
}
