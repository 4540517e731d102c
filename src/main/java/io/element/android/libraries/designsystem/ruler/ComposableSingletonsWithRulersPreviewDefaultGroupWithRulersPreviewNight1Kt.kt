/*
 * Holds a stored composable lambda rendering WithRulersPreview, same content as the Day variant.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val withRulersPreviewNight1Lambda: @Composable () -> Unit = @Composable {
    WithRulersPreview()
}
