package io.element.android.libraries.designsystem.ruler

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/**
 * Draws rulers over content, for checking its sizes: the vertical ruler xRulersOffset from the
 * start, the horizontal one yRulersOffset from the top.
 */
@Composable
fun WithRulers(
    modifier: Modifier = Modifier,
    xRulersOffset: Dp = 0.dp,
    yRulersOffset: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        content()
        Box(modifier = Modifier.matchParentSize()) {
            HorizontalRuler(modifier = Modifier.offset(y = yRulersOffset))
            VerticalRuler(modifier = Modifier.offset(x = xRulersOffset))
        }
    }
}

@PreviewsDayNight
@Composable
internal fun WithRulersPreview() = ElementPreview(content = withRulersLambda)
