/*
 * Keeps one stored composable lambda that draws two ThemedNavigationButton instances in a Column,
 * which differ only in their enabled flag.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ThemedNavigationButtonKt` {
    // An enabled and a disabled navigation button, stacked vertically
    internal val `lambda$-2104261522`: @Composable () -> Unit = {
        Column {
            // Both calls pass an empty lambda as the first argument, so whatever that lambda
            // handles does nothing.
            ThemedNavigationButton(
                {},
                enabled = true
            )
            ThemedNavigationButton(
                {},
                enabled = false
            )
        }
    }
}
