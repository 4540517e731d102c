/*
 * Holds a stored composable lambda that shows WithRulers wrapped around a single medium outlined
 * button.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.theme.components.ButtonSize
import io.element.android.libraries.designsystem.theme.components.OutlinedButton

val withRulersLambda: @Composable () -> Unit = @Composable {
    // The offsets of 20.dp for x and 15.dp for y go straight to WithRulers.
    WithRulers(
        xRulersOffset = 20.dp,
        yRulersOffset = 15.dp,
    ) {
        // The trailing block is the content WithRulers wraps, and its empty onClick makes tapping
        // do nothing.
        OutlinedButton(
            text = "A Button with rulers on it!",
            onClick = {},
            size = ButtonSize.Medium,
        )
    }
}
