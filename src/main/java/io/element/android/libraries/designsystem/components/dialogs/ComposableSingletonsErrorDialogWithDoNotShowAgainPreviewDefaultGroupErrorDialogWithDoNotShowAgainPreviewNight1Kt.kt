/*
 * Keeps one stored composable lambda that draws ErrorDialogWithDoNotShowAgainPreview, matching the
 * body of the Day object's lambda.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ErrorDialogWithDoNotShowAgainPreviewDefaultGroupErrorDialogWithDoNotShowAgainPreviewNight1Kt` {
    /**
     * Created once with the object and returned unchanged on each read.
     */
    internal val `lambda$_716630134`: @Composable () -> Unit = {
        ErrorDialogWithDoNotShowAgainPreview()
    }
}
