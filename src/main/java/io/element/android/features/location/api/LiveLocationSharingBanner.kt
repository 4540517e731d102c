/*
 * Draws a full-width strip for a room where a live location is being shared: the banner text takes
 * the spare width and a Stop button sits at the end. Tapping anywhere on the strip calls onClick,
 * while the Stop button has its own handler.
 */
package io.element.android.features.location.api

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R

/** The banner of a room where the user shares their live location: a tap opens it, Stop ends the sharing. */
@Composable
fun LiveLocationSharingBanner(
    onClick: () -> Unit,
    onStopClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the touch area includes the 16 dp of horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ElementTheme.colors.bgSubtleSecondary)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1 lets the text take all the width left after the button, which keeps Stop
        // at the right edge.
        Text(
            text = themedStringResource(R.string.screen_room_live_location_banner),
            modifier = Modifier.weight(1f),
            style = ElementTheme.typography.fontBodyMdRegular,
        )
        TextButton(text = themedStringResource(R.string.action_stop), onClick = onStopClick)
    }
}
