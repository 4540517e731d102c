/*
 * Holds one composable lambda, created once in this object, that also renders
 * SelectedIndicatorAtomPreview with no arguments.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable

object ComposableSingletonsSelectedIndicatorAtomPreviewDefaultGroupSelectedIndicatorAtomPreviewNight1 {
    internal val lambdaMinus765070242: @Composable () -> Unit = {
        SelectedIndicatorAtomPreview()
    }
}
