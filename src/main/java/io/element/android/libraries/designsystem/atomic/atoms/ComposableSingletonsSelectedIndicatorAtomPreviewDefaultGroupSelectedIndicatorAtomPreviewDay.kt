/*
 * Holds one composable lambda, created once in this object, that renders
 * SelectedIndicatorAtomPreview with no arguments.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable

object ComposableSingletonsSelectedIndicatorAtomPreviewDefaultGroupSelectedIndicatorAtomPreviewDay {
    internal val lambda1101595990: @Composable () -> Unit = {
        SelectedIndicatorAtomPreview()
    }
}
