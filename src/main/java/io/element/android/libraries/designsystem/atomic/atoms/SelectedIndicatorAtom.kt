/*
 * Draws a 20dp selection mark on a Canvas. One colour is chosen from the invalid and selected
 * flags before drawing. The draw block then either fills a disc with a smaller dot in it or
 * strokes a ring.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/**
 * The round mark of a selectable item: a ring when not selected, a filled disc with a dot when
 * selected; in the critical colour when invalid.
 */
@Composable
fun SelectedIndicatorAtom(
    selected: Boolean,
    invalid: Boolean,
    modifier: Modifier = Modifier,
) {
    // invalid is checked first, so an invalid item uses the critical colour whether or not it is
    // selected.
    val color = when {
        invalid -> ElementTheme.colors.iconCriticalPrimary
        selected -> ElementTheme.colors.bgActionPrimaryRest
        else -> ElementTheme.colors.borderInteractivePrimary
    }
    val dotColor = ElementTheme.colors.iconOnSolidPrimary
    Canvas(modifier = modifier.size(20.dp)) {
        // minDimension keeps the mark round even if the caller's modifier makes the canvas
        // non-square; at 20dp the radius is 10dp.
        val radius = size.minDimension / 2
        if (selected) {
            drawCircle(color, radius)
            // The dot's radius is a third of the disc's, about 3.3dp at the default size.
            drawCircle(dotColor, radius / 3)
        } else {
            val stroke = 2.dp.toPx()
            // A stroke is centred on its path, so taking half the stroke width off the radius
            // keeps the whole 2dp ring inside the canvas: at 20dp the ring is drawn at a 9dp
            // radius and covers 8dp to 10dp.
            drawCircle(color, radius - stroke / 2, style = Stroke(stroke))
        }
    }
}

@PreviewsDayNight
@Composable
internal fun SelectedIndicatorAtomPreview() = ElementPreview(content = ComposableSingletonsSelectedIndicatorAtom.lambda1201504060)
