package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

/**
 * Holds the cached composable lambda that renders [LocationPinPreview] for the night preview.
 */
object `ComposableSingletons$LocationPinPreviewDefaultGroupLocationPinPreviewNight1Kt` {
    /**
     * Captures no state, so one shared instance serves every night-preview call.
     */
    internal val `lambda$1136898727`: @Composable () -> Unit = {
        LocationPinPreview()
    }
}
