/*
 * Holds a single composable lambda, created once with the object and reused on each read, that
 * calls FilledButtonSmallPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledButtonSmallPreviewButtonsFilledButtonSmallPreviewKt` {
    internal val `lambda$-1370081824`: @Composable () -> Unit = {
        FilledButtonSmallPreview()
    }
}
