/*
 * Provides a modifier that turns an element into a square, and a preview of it.
 */
package io.element.android.libraries.designsystem.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview

/** Makes the element a square as large as its larger side, its content centred in it. */
fun Modifier.squareSize(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The side is the larger measured side: content of 100×20 gives a 100×100 square.
    val size = maxOf(placeable.width, placeable.height)
    layout(size, size) {
        // Centring offsets round down for odd gaps; the 100×20 content lands at (0, 40).
        placeable.placeRelative((size - placeable.width) / 2, (size - placeable.height) / 2)
    }
}

@Preview
@Composable
internal fun SquareSizeModifierLargeWidthPreview() = ElementPreview {
    // A 100dp by 20dp inner box should show on a 100dp square background.
    Box(modifier = Modifier.squareSize().background(ElementTheme.colors.bgSubtlePrimary)) {
        Box(modifier = Modifier.size(width = 100.dp, height = 20.dp).background(ElementTheme.colors.bgActionPrimaryRest))
    }
}
