/*
 * Holds a single reusable composable lambda that calls TextButtonLargePreview and draws nothing
 * else.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextButtonLargePreviewButtonsTextButtonLargePreviewKt {
  val lambda1751907424: @Composable () -> Unit =
    { TextButtonLargePreview() }
}
