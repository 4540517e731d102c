/*
 * Wraps the Material 3 circular progress indicator. By default the spinner uses the theme's
 * primary icon colour on a transparent track, with Material's standard stroke width, and every
 * argument is passed through unchanged.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import io.element.android.compound.theme.ElementTheme

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ElementTheme.colors.iconPrimary,
    trackColor: Color = Color.Transparent,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    // The arguments are passed by name, so their order here need not follow the Material
    // signature.
    androidx.compose.material3.CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth, trackColor = trackColor)
}
