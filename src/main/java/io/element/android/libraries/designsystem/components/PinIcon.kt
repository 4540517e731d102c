package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** A map pin: a round head over a point at the bottom centre, in pinColor. */
@Composable
fun PinIcon(
    modifier: Modifier = Modifier,
    pinColor: Color = ElementTheme.colors.iconAccentPrimary,
) {
    Canvas(modifier = modifier.size(width = 24.dp, height = 32.dp)) {
        val radius = size.width / 2
        val point = Path().apply {
            moveTo(0f, radius)
            lineTo(size.width, radius)
            lineTo(radius, size.height)
            close()
        }
        drawPath(point, pinColor)
        drawCircle(pinColor, radius, Offset(radius, radius))
    }
}

// The preview draws the holder's lambda, as the compiler would have generated it from here.
@PreviewsDayNight
@Composable
internal fun PinIconPreview() = ElementPreview(content = `ComposableSingletons$PinIconKt`.`lambda$110323571`)
