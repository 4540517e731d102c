/*
 * Holds a stored composable lambda that draws VerticalRuler with no arguments.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val verticalRulerLambda: @Composable () -> Unit = @Composable {
    VerticalRuler()
}
