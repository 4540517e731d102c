/*
 * Keeps a single stored composable lambda that draws ErrorDialogContentPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ErrorDialogContentPreviewDialogsErrorDialogContentPreviewKt` {
    /**
     * Every reader gets this same instance.
     */
    internal val `lambda$761826996`: @Composable () -> Unit = {
        ErrorDialogContentPreview()
    }
}
