/*
 * Keeps a private composable lambda whose only job is calling SimpleModalBottomSheetPreview with
 * no arguments.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

private val simpleModalBottomSheetPreviewNight1 = @Composable {
    SimpleModalBottomSheetPreview()
}
