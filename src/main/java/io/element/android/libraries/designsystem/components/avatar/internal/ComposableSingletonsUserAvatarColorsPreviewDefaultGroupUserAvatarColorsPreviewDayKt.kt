/*
 * Holds one composable lambda calling UserAvatarColorsPreview, and the getter returns it, so every
 * call yields the same instance.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.runtime.Composable

public object `ComposableSingletons$UserAvatarColorsPreviewDefaultGroupUserAvatarColorsPreviewDayKt` {
  private val lambda: @Composable () -> Unit = {
    UserAvatarColorsPreview()
  }

  public fun `getLambda$_1270393811$designsystem_debug`(): @Composable () -> Unit = lambda
}
