/*
 * Keeps one composable lambda, stored once in an object, that renders ContentsToPreview when
 * invoked.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MainActionButtonKt` {
    // ComposableSingletons class
    internal val `lambda$1798729774`: @Composable () -> Unit = {
        ContentsToPreview()
    }
}
