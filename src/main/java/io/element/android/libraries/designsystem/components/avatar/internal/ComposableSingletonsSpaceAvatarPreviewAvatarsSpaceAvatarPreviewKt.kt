/*
 * Holds one shared composable lambda that draws SpaceAvatarPreview, created once with the object
 * and handed out unchanged by its getter.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SpaceAvatarPreviewAvatarsSpaceAvatarPreviewKt` {
  private val lambda: @Composable () -> Unit = {
    SpaceAvatarPreview()
  }

  fun `getLambda$_391091155$designsystem_debug`(): @Composable () -> Unit {
    return lambda
  }
}
