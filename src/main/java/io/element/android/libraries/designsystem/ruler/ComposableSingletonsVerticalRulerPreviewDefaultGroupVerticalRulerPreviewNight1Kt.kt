/*
 * Holds a stored composable lambda rendering VerticalRulerPreview, same content as the Day
 * variant.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val verticalRulerPreviewNight1Lambda: @Composable () -> Unit = @Composable {
    VerticalRulerPreview()
}
