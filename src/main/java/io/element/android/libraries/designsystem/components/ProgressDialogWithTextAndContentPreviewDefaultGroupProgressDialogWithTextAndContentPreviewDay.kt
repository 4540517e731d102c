/*
 * Keeps a private composable lambda whose only job is calling
 * ProgressDialogWithTextAndContentPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable

private val progressDialogWithTextAndContentPreviewDay = @Composable {
    ProgressDialogWithTextAndContentPreview()
}
