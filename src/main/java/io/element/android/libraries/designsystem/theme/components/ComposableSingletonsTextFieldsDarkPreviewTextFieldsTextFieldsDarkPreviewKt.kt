/*
 * Keeps one composable lambda that renders TextFieldsDarkPreview, held in an object so every
 * reader shares the same instance.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TextFieldsDarkPreviewTextFieldsTextFieldsDarkPreviewKt` {
    internal val `lambda$1938891106`: @Composable () -> Unit =
                              @Composable {
                                  TextFieldsDarkPreview()
                              }
}
