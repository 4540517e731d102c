/*
 * Holds a composable lambda that calls ConfirmationDialogContentPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

@Suppress("CheckReturnValue")
internal val confirmationDialogContentPreviewSample: @Composable (() -> Unit) = @Composable { ConfirmationDialogContentPreview() }
