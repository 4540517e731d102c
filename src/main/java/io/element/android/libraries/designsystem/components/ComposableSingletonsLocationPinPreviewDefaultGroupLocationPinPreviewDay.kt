package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

/**
 * Holds the cached composable lambda that renders [LocationPinPreview] for the day preview.
 */
object `ComposableSingletons$LocationPinPreviewDefaultGroupLocationPinPreviewDayKt` {
    /**
     * Built once when the object loads; every read returns this same instance.
     */
    internal val `lambda$-458695999`: @Composable () -> Unit = {
        LocationPinPreview()
    }
}
