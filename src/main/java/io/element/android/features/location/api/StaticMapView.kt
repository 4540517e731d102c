package io.element.android.features.location.api

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.LocationPin
import io.element.android.libraries.designsystem.components.PinVariant

/**
 * A still map of [location] at [zoom], with a pin of [pinVariant] on it. No map renderer is here:
 * the map is a plain placeholder area, the pin at its centre.
 */
@Composable
fun StaticMapView(
    location: Location,
    zoom: Double,
    pinVariant: PinVariant,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(ElementTheme.colors.bgSubtleSecondary)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        when (pinVariant) {
            // The pin's point stands on the centre.
            PinVariant.PinnedLocation -> LocationPin(Modifier.padding(bottom = 32.dp))
        }
    }
}
