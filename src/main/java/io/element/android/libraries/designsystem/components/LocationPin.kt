/*
 * Layers a small circle over PinIcon in a Box aligned to the top centre, so the dot lines up with
 * the pin's round head.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** The pin that marks a location on a map: a [PinIcon] with a dot of dotColor in its head. */
@Composable
fun LocationPin(
    modifier: Modifier = Modifier,
    pinColor: Color = ElementTheme.colors.iconAccentPrimary,
    dotColor: Color = ElementTheme.colors.iconOnSolidPrimary,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        PinIcon(pinColor = pinColor)
        // PinIcon is 24dp wide, so its head has a 12dp radius and its centre is 12dp from the top.
        // A 12dp dot moved 6dp down spans 6dp to 18dp, so it sits centred in the head.
        Box(modifier = Modifier.padding(top = 6.dp).size(12.dp).background(dotColor, CircleShape))
    }
}

@PreviewsDayNight
@Composable
internal fun LocationPinPreview() = ElementPreview {
    LocationPin()
}
