// Stand-in for the design-token library's colour-scheme preview (compound), which is not used
// here: a swatch and the name of each main role of a Material colour scheme, in textColor on
// backgroundColor.
package io.element.android.compound.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ColorsSchemePreview(
    textColor: Color,
    backgroundColor: Color,
    colors: ColorScheme,
    modifier: Modifier = Modifier,
) {
    val roles = listOf(
        "primary" to colors.primary, "onPrimary" to colors.onPrimary,
        "secondary" to colors.secondary, "onSecondary" to colors.onSecondary,
        "tertiary" to colors.tertiary, "onTertiary" to colors.onTertiary,
        "background" to colors.background, "onBackground" to colors.onBackground,
        "surface" to colors.surface, "onSurface" to colors.onSurface,
        "surfaceVariant" to colors.surfaceVariant, "onSurfaceVariant" to colors.onSurfaceVariant,
        "error" to colors.error, "onError" to colors.onError,
        "outline" to colors.outline,
    )
    Column(modifier = modifier.background(backgroundColor).padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        roles.forEach { (name, color) ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.size(24.dp).background(color))
                Text(text = name, color = textColor)
            }
        }
    }
}
