/*
 * Holds one reusable composable lambda that just calls OutlinedButtonMediumLowPaddingPreview when
 * invoked.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda-207390620`: @Composable () -> Unit = @Composable {
    OutlinedButtonMediumLowPaddingPreview()
}
