/*
 * Holds one stored composable lambda whose only work is calling ThemedNavigationButtonPreview, so
 * that preview can be passed around as a value.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ThemedNavigationButtonPreviewButtonsThemedNavigationButtonPreviewKt` {
    internal val `lambda$102052053`: @Composable () -> Unit = {
        ThemedNavigationButtonPreview()
    }
}
