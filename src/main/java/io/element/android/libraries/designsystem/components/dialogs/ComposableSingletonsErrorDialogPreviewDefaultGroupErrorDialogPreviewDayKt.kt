/*
 * Keeps one stored composable lambda that draws ErrorDialogPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ErrorDialogPreviewDefaultGroupErrorDialogPreviewDayKt` {
    /**
     * Built once and shared by every reader.
     */
    internal val `lambda$_1290323906`: @Composable () -> Unit = {
        ErrorDialogPreview()
    }
}
