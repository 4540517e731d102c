/*
 * Keeps one stored composable lambda that renders LiveLocationSharingBanner with both callbacks
 * left as no-ops.
 */
package io.element.android.features.location.api

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$LiveLocationSharingBannerKt` {
    internal val `lambda$1840171235`: @Composable () -> Unit = {
        LiveLocationSharingBanner({}, {})
    }
}
