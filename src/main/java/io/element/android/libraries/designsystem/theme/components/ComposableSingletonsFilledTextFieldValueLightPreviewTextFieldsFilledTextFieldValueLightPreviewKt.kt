/*
 * Keeps one composable lambda, initialized once with the object and reused on every read, whose
 * only step is calling FilledTextFieldValueLightPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledTextFieldValueLightPreviewTextFieldsFilledTextFieldValueLightPreviewKt` {
    internal val `lambda$-132670238`: @Composable () -> Unit = {
        FilledTextFieldValueLightPreview()
    }
}
