/*
 * Wraps HorizontalFloatingToolbarPreview in a composable lambda, the same content as
 * previewDayLambda.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

val previewNight1Lambda: @Composable () -> Unit = {
    HorizontalFloatingToolbarPreview()
}
