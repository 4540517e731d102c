/*
 * Stores one composable lambda, reused as a single instance, that calls TextButtonSmallPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextButtonSmallPreviewButtonsTextButtonSmallPreviewKt {
  val lambda1966181024: @Composable () -> Unit =
    { TextButtonSmallPreview() }
}
