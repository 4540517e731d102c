/*
 * Wraps HorizontalFloatingToolbarNoFabPreview in a composable lambda, the same content as
 * noFabPreviewDayLambda.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

val noFabPreviewNight1Lambda: @Composable () -> Unit = {
    HorizontalFloatingToolbarNoFabPreview()
}
