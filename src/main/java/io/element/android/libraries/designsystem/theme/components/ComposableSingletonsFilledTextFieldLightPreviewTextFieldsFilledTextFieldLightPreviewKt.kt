/*
 * Holds a single no-argument composable lambda, created once with its object and shared by every
 * reader, that calls FilledTextFieldLightPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledTextFieldLightPreviewTextFieldsFilledTextFieldLightPreviewKt` {
    internal val `lambda$-430516894`: @Composable () -> Unit = {
        FilledTextFieldLightPreview()
    }
}
