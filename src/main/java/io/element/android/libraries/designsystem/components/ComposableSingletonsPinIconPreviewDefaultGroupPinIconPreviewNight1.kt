package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

/**
 * Holds the cached composable lambda that renders [PinIconPreview] for the night preview.
 */
object `ComposableSingletons$PinIconPreviewDefaultGroupPinIconPreviewNight1Kt` {
    /**
     * A separate object from the day version, though both render PinIconPreview.
     */
    internal val `lambda$1108468263`: @Composable () -> Unit = {
        PinIconPreview()
    }
}
