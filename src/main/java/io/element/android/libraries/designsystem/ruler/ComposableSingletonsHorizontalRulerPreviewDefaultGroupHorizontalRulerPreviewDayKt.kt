/*
 * Holds a stored composable lambda that renders HorizontalRulerPreview with no arguments.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val horizontalRulerPreviewDayLambda: @Composable () -> Unit = @Composable {
    HorizontalRulerPreview()
}
