/*
 * Holds one composable lambda that renders TextLightPreview, created once as an object field and
 * shared by every reader.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TextLightPreviewTextTextLightPreviewKt` {
    internal val `lambda$_1530670526`: @Composable () -> Unit =
                              @Composable {
                                  TextLightPreview()
                              }
}
