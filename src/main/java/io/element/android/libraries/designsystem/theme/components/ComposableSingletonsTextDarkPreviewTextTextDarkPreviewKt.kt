/*
 * Holds one shared composable lambda whose only step is calling TextDarkPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextDarkPreviewTextTextDarkPreviewKt {
  val lambda382645374: @Composable () -> Unit =
    { TextDarkPreview() }
}
