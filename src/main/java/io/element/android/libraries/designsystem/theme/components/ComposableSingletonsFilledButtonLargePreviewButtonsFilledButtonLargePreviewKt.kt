/*
 * Holds a single composable lambda, created once with the object and reused on each read, that
 * calls FilledButtonLargePreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledButtonLargePreviewButtonsFilledButtonLargePreviewKt` {
    internal val `lambda$-2008831776`: @Composable () -> Unit = {
        FilledButtonLargePreview()
    }
}
