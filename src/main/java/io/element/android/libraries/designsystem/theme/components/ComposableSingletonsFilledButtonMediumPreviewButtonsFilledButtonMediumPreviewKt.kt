/*
 * Keeps one shared composable lambda, initialized once with its object, whose whole body is a call
 * to FilledButtonMediumPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledButtonMediumPreviewButtonsFilledButtonMediumPreviewKt` {
    internal val `lambda$1086777384`: @Composable () -> Unit = {
        FilledButtonMediumPreview()
    }
}
