package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

/**
 * Holds the cached composable lambda that renders [PinIconPreview] for the day preview.
 */
object `ComposableSingletons$PinIconPreviewDefaultGroupPinIconPreviewDayKt` {
    /**
     * Initialized once with the object, so repeated reads share this instance.
     */
    internal val `lambda$2102822025`: @Composable () -> Unit = {
        PinIconPreview()
    }
}
