/*
 * Holds a stored composable lambda that draws HorizontalRuler with no arguments.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable

val horizontalRulerLambda: @Composable () -> Unit = @Composable {
    HorizontalRuler()
}
