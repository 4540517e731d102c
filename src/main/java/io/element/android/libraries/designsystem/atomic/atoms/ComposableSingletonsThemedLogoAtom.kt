/*
 * Holds four composable lambdas that call ThemedContentToPreview, one for each pairing of Medium
 * or Large logo size with showText left at its default or set to false.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable

object ComposableSingletonsThemedLogoAtom {
    // Uses the default value of the second parameter.
    internal val lambdaMinus1395898773: @Composable () -> Unit = {
        ThemedContentToPreview(logoSize = ElementLogoAtomSize.Medium)
    }

    internal val lambdaMinus1063938601: @Composable () -> Unit = {
        ThemedContentToPreview(logoSize = ElementLogoAtomSize.Large)
    }

    /**
     * These last two reuse the sizes above and differ only in passing showText = false.
     */
    internal val lambdaMinus1465515709: @Composable () -> Unit = {
        ThemedContentToPreview(logoSize = ElementLogoAtomSize.Medium, showText = false)
    }

    internal val lambda1698139823: @Composable () -> Unit = {
        ThemedContentToPreview(logoSize = ElementLogoAtomSize.Large, showText = false)
    }
}
