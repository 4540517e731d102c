package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

/**
 * Holds the cached composable lambda that renders [ProgressDialogContentPreview].
 */
object `ComposableSingletons$ProgressDialogContentPreviewDialogsProgressDialogContentPreviewKt` {
    /**
     * Holds no state, and reading it never rebuilds the lambda.
     */
    internal val `lambda$-68635449`: @Composable () -> Unit = {
        ProgressDialogContentPreview()
    }
}
