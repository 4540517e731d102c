package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

/**
 * Holds the cached composable lambda that renders [PinIcon] with its default arguments.
 */
object `ComposableSingletons$PinIconKt` {
    /**
     * Calls PinIcon with only its default arguments and captures nothing.
     */
    internal val `lambda$110323571`: @Composable () -> Unit = {
        PinIcon()
    }
}
