/*
 * Wraps HorizontalFloatingToolbarNoFabPreview in a composable lambda, the same content as
 * noFabPreviewNight1Lambda.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

val noFabPreviewDayLambda: @Composable () -> Unit = {
    HorizontalFloatingToolbarNoFabPreview()
}
