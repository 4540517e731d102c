/*
 * Stores one composable lambda in an internal object; invoking it composes SuperButtonPreview with
 * no arguments or state.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SuperButtonPreviewDefaultGroupSuperButtonPreviewDayKt` {
    // ComposableSingletons class
    internal val `lambda$1703838837`: @Composable () -> Unit = {
        SuperButtonPreview()
    }
}
