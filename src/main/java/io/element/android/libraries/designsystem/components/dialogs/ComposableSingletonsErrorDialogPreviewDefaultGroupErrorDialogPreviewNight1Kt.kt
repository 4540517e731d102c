/*
 * Keeps one stored composable lambda that calls ErrorDialogPreview, with the same body as the Day
 * object's lambda.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ErrorDialogPreviewDefaultGroupErrorDialogPreviewNight1Kt` {
    /**
     * Shared instance, created once.
     */
    internal val `lambda$_1489732150`: @Composable () -> Unit = {
        ErrorDialogPreview()
    }
}
