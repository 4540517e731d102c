/*
 * Keeps one stored composable lambda that draws ErrorDialogWithDoNotShowAgainPreview with no
 * arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ErrorDialogWithDoNotShowAgainPreviewDefaultGroupErrorDialogWithDoNotShowAgainPreviewDayKt` {
    /**
     * Each read of this property returns the same lambda instance.
     */
    internal val `lambda$_134366918`: @Composable () -> Unit = {
        ErrorDialogWithDoNotShowAgainPreview()
    }
}
