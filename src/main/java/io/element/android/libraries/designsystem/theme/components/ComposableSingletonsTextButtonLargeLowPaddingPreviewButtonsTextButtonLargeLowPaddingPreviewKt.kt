/*
 * Holds a single reusable composable lambda that calls TextButtonLargeLowPaddingPreview and draws
 * nothing else.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextButtonLargeLowPaddingPreviewButtonsTextButtonLargeLowPaddingPreviewKt {
  val lambda1471275424: @Composable () -> Unit =
    { TextButtonLargeLowPaddingPreview() }
}
