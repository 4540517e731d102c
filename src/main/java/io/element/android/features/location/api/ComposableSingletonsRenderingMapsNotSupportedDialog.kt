/*
 * Keeps one stored composable lambda that shows RenderingMapsNotSupportedDialog with an empty
 * callback.
 */
package io.element.android.features.location.api

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RenderingMapsNotSupportedDialogKt` {
    internal val `lambda$363057155`: @Composable () -> Unit = {
        RenderingMapsNotSupportedDialog({})
    }
}
