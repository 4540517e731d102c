/*
 * Holds one composable lambda, created once in this object, that renders RoundedIconAtomPreview
 * with no arguments.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable

object ComposableSingletonsRoundedIconAtomPreviewDefaultGroupRoundedIconAtomPreviewNight1 {
    internal val lambda1869706846: @Composable () -> Unit = {
        RoundedIconAtomPreview()
    }
}
