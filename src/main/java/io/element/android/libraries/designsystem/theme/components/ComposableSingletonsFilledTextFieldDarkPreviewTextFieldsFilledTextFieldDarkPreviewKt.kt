/*
 * Keeps one composable lambda, built once when the object initializes and then reused, that simply
 * invokes FilledTextFieldDarkPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledTextFieldDarkPreviewTextFieldsFilledTextFieldDarkPreviewKt` {
    internal val `lambda$-139111518`: @Composable () -> Unit = {
        FilledTextFieldDarkPreview()
    }
}
