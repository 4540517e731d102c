/*
 * Holds a composable lambda that calls ConfirmationDialogPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

@Suppress("CheckReturnValue")
internal val confirmationDialogPreviewDaySample: @Composable (() -> Unit) = @Composable { ConfirmationDialogPreview() }
