/*
 * Wraps TombstonedRoomAvatarPreview in a single composable lambda, created when the object
 * initialises, and gives callers that same instance through its getter.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TombstonedRoomAvatarPreviewAvatarsTombstonedRoomAvatarPreviewKt` {
  private val lambda: @Composable () -> Unit = {
    TombstonedRoomAvatarPreview()
  }

  fun `getLambda$388481153$designsystem_debug`(): @Composable () -> Unit {
    return lambda
  }
}
