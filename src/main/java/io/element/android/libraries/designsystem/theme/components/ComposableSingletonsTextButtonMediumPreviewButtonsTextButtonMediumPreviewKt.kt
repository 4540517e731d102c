/*
 * Stores one composable lambda, reused as a single instance, that calls TextButtonMediumPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextButtonMediumPreviewButtonsTextButtonMediumPreviewKt {
  val lambda1857027628: @Composable () -> Unit =
    { TextButtonMediumPreview() }
}
