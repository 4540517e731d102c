/*
 * Holds one composable lambda with no parameters, built once when the object initializes and
 * shared afterwards, which calls FilledButtonMediumLowPaddingPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$FilledButtonMediumLowPaddingPreviewButtonsFilledButtonMediumLowPaddingPreviewKt` {
    internal val `lambda$2079294620`: @Composable () -> Unit = {
        FilledButtonMediumLowPaddingPreview()
    }
}
