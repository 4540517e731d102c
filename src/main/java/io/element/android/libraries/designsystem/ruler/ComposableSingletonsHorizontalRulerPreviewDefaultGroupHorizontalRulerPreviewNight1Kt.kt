/*
 * Holds a stored composable lambda rendering HorizontalRulerPreview, same content as the Day
 * variant.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val horizontalRulerPreviewNight1Lambda: @Composable () -> Unit = @Composable {
    HorizontalRulerPreview()
}
