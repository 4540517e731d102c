/*
 * Holds one composable lambda that calls TextAvatarPreview, built once with the object and
 * returned unchanged by its getter.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TextAvatarPreviewAvatarsTextAvatarPreviewKt` {
  private val lambda: @Composable () -> Unit = {
    TextAvatarPreview()
  }

  fun `getLambda$1598907533$designsystem_debug`(): @Composable () -> Unit {
    return lambda
  }
}
