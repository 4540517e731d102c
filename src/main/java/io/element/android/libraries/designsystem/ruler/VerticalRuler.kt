/*
 * Draws a thin vertical ruler for checking sizes, with a day and night preview.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** A ruler down the height, for checking sizes: a tick every 4dp, a long one every 16dp. */
@Composable
fun VerticalRuler(
    modifier: Modifier = Modifier,
    color: Color = Color.Red,
) {
    Canvas(modifier = modifier.fillMaxHeight().width(8.dp)) {
        val step = 4.dp.toPx()
        var index = 0
        // Ticks go from 0 down to the height, the last one included when the height lands exactly
        // on a 4dp step: 100dp gives 26 ticks.
        while (index * step <= size.height) {
            val y = index * step
            // Every fourth tick, one each 16dp from 0, spans the full 8dp width; the rest reach
            // half of it.
            drawLine(color, Offset(0f, y), Offset(if (index % 4 == 0) size.width else size.width / 2, y))
            index++
        }
    }
}

@PreviewsDayNight
@Composable
internal fun VerticalRulerPreview() = ElementPreview(content = verticalRulerLambda)
