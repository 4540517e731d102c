/*
 * Wraps IconButtonPreview in a composable lambda, adding no other content or parameters.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

val iconButtonPreviewLambda: @Composable () -> Unit = {
    IconButtonPreview()
}
