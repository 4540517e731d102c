/*
 * Keeps a single stored composable lambda that draws ConfirmationDialogPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ConfirmationDialogPreviewDefaultGroupConfirmationDialogPreviewNight1Kt` {
    /**
     * Created once with the object and reused on each read.
     */
    internal val `lambda$1974888842`: @Composable () -> Unit = {
        ConfirmationDialogPreview()
    }
}
