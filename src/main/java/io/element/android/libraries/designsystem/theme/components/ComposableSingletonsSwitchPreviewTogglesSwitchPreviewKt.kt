/*
 * Holds one shared composable lambda whose only step is calling SwitchPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSwitchPreviewTogglesSwitchPreviewKt {
  val lambda842876400: @Composable () -> Unit =
    { SwitchPreview() }
}
