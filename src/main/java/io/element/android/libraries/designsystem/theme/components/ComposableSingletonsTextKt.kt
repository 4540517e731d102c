/*
 * Holds two composable lambdas that both render ContentToPreview, each created once as an object
 * field.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TextKt` {
    internal val `lambda$_614349058`: @Composable () -> Unit =
                              @Composable {
                                  ContentToPreview()
                              }
    /**
     * Same body as the field above, but kept as its own separate instance.
     */
    internal val `lambda$1145200918`: @Composable () -> Unit =
                              @Composable {
                                  ContentToPreview()
                              }
}
