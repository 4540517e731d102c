/*
 * Holds a stored composable lambda that renders WithRulersPreview with no arguments.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val withRulersPreviewDayLambda: @Composable () -> Unit = @Composable {
    WithRulersPreview()
}
