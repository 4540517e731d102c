/*
 * Holds a stored composable lambda that renders VerticalRulerPreview with no arguments.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val verticalRulerPreviewDayLambda: @Composable () -> Unit = @Composable {
    VerticalRulerPreview()
}
