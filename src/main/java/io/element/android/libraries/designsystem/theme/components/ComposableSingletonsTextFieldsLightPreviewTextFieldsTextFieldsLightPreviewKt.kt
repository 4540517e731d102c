/*
 * Holds a single composable lambda that renders TextFieldsLightPreview; as an object field it is
 * created once and reused.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TextFieldsLightPreviewTextFieldsTextFieldsLightPreviewKt` {
    internal val `lambda$_127470878`: @Composable () -> Unit =
                              @Composable {
                                  TextFieldsLightPreview()
                              }
}
