/*
 * Keeps a single composable lambda that renders UserAvatarColorsPreview, the same content as the
 * Day object, and its getter returns that one stored instance every time.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.runtime.Composable

public object `ComposableSingletons$UserAvatarColorsPreviewDefaultGroupUserAvatarColorsPreviewNight1Kt` {
  private val lambda: @Composable () -> Unit = {
    UserAvatarColorsPreview()
  }

  public fun `getLambda$1266255715$designsystem_debug`(): @Composable () -> Unit {
    return lambda
  }
}
