/*
 * Holds a single composable lambda taking no arguments, created once when the object initializes
 * and shared afterwards, that calls FilledTextFieldValueTextFieldDarkPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledTextFieldValueTextFieldDarkPreviewTextFieldsFilledTextFieldValueTextFieldDarkPreviewKt` {
    internal val `lambda$537799074`: @Composable () -> Unit = {
        FilledTextFieldValueTextFieldDarkPreview()
    }
}
