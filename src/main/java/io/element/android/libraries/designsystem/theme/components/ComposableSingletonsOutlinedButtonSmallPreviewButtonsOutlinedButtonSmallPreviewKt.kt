/*
 * Holds one reusable composable lambda that just calls OutlinedButtonSmallPreview when invoked.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda--1422333600`: @Composable () -> Unit = @Composable {
    OutlinedButtonSmallPreview()
}
