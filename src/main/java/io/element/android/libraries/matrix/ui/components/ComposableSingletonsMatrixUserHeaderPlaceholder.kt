/*
 * Holds one reusable composable that renders MatrixUserHeaderPlaceholder with no arguments.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MatrixUserHeaderPlaceholderKt` {
    internal val `lambda$_1003588955`: @Composable () -> Unit = {
        MatrixUserHeaderPlaceholder()
    }
}
