/*
 * Wraps ThemedButtonPreview in one composable lambda, created once when this public object
 * initializes.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composable

object `ComposableSingletons$ThemedButtonPreviewButtonsThemedButtonPreviewKt` {
    // ComposableSingletons class
    internal val `lambda$_554554923`: @Composable () -> Unit = {
        ThemedButtonPreview()
    }
}
