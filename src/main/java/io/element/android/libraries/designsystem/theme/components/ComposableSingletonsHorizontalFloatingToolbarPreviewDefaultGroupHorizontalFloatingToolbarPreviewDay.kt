/*
 * Wraps HorizontalFloatingToolbarPreview in a composable lambda, the same content as
 * previewNight1Lambda.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

val previewDayLambda: @Composable () -> Unit = {
    HorizontalFloatingToolbarPreview()
}
