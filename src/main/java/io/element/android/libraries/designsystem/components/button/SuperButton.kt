/*
 * Wraps the Material 3 OutlinedButton and replaces only its border and content colours. The border
 * is a 2dp stroke painted with a brush built from the theme at each composition, so it follows the
 * day or night theme. content keeps RowScope, as OutlinedButton gives it.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text

/** A button that stands out: its border is the theme's action gradient (plain grey when not enabled). */
@Composable
fun SuperButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = ElementTheme.colors
    val border = if (enabled) {
        // linearGradient with no start and end points runs from the top-left to the bottom-right
        // of the border, with the four colours spaced evenly along it.
        Brush.linearGradient(listOf(colors.gradientActionStop1, colors.gradientActionStop2, colors.gradientActionStop3, colors.gradientActionStop4))
    } else {
        // A gradient from a colour to that same colour paints a plain border while still being a
        // Brush, so both branches fit the same BorderStroke.
        Brush.linearGradient(listOf(colors.borderDisabled, colors.borderDisabled))
    }
    // Only the content colours are set here; the container colours keep the OutlinedButton
    // defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(2.dp, border),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.textPrimary, disabledContentColor = colors.textDisabled),
        content = content,
    )
}

@PreviewsDayNight
@Composable
internal fun SuperButtonPreview() = ElementPreview {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SuperButton(onClick = {}) { Text("Super button") }
        // The disabled button shows the grey border and the disabled text colour next to the
        // enabled one.
        SuperButton(onClick = {}, enabled = false) { Text("Super button") }
    }
}
