/*
 * Draws a thin horizontal ruler for checking sizes, with a day and night preview.
 */
package io.element.android.libraries.designsystem.ruler

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** A ruler across the width, for checking sizes: a tick every 4dp, a long one every 16dp. */
@Composable
fun HorizontalRuler(
    modifier: Modifier = Modifier,
    color: Color = Color.Red,
) {
    Canvas(modifier = modifier.fillMaxWidth().height(8.dp)) {
        val step = 4.dp.toPx()
        var index = 0
        // Ticks go from 0 up to the width, the last one included when the width lands exactly on a
        // 4dp step: 100dp gives 26 ticks.
        while (index * step <= size.width) {
            val x = index * step
            // Every fourth tick, one each 16dp from 0, spans the full 8dp height; the rest reach
            // half of it.
            drawLine(color, Offset(x, 0f), Offset(x, if (index % 4 == 0) size.height else size.height / 2))
            index++
        }
    }
}

@PreviewsDayNight
@Composable
internal fun HorizontalRulerPreview() = ElementPreview(content = horizontalRulerLambda)
