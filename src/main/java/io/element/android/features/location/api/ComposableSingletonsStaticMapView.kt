/*
 * Keeps one stored composable lambda that draws StaticMapView with fixed arguments.
 */
package io.element.android.features.location.api

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.components.PinVariant

internal object `ComposableSingletons$StaticMapViewKt` {
    /**
     * Passes a Location built from 0.0 and 0.0, then 0.0, the PinnedLocation pin variant, null,
     * and a modifier making the view 400 dp square.
     */
    internal val `lambda$-970276125`: @Composable () -> Unit = {
        StaticMapView(
            Location(
                0.0,
                0.0
            ), 0.0, PinVariant.PinnedLocation, null,
            Modifier.size(400.dp)
        )
    }
}
