/*
 * Holds one reusable composable lambda that just calls OutlinedButtonMediumPreview when invoked.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda-1944993448`: @Composable () -> Unit = @Composable {
    OutlinedButtonMediumPreview()
}
