/*
 * Holds a separate lambda that also composes SuperButtonPreview; it shares no state with the
 * similarly named Day object.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SuperButtonPreviewDefaultGroupSuperButtonPreviewNight1Kt` {
    // ComposableSingletons class
    internal val `lambda$_654755863`: @Composable () -> Unit = {
        SuperButtonPreview()
    }
}
