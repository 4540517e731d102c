/*
 * Exposes a public object holding a single composable lambda that calls MainActionButtonPreview
 * when composed.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composable

object `ComposableSingletons$MainActionButtonPreviewButtonsMainActionButtonPreviewKt` {
    // ComposableSingletons class
    internal val `lambda$1039534293`: @Composable () -> Unit = {
        MainActionButtonPreview()
    }
}
