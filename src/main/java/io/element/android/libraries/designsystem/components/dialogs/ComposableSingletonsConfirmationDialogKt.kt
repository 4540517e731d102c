/*
 * Keeps reusable composable lambdas that show a confirmation dialog with fixed texts and empty
 * callbacks.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.theme.components.DialogPreview

@Suppress("CheckReturnValue")
internal val confirmationDialogContentSample: @Composable (() -> Unit) = @Composable { ConfirmationDialogContent("Content", "OK", "Cancel", {}, {}, "Title", "Disable", {}) }

/**
 * Wraps confirmationDialogContentSample in DialogPreview, and reads it only when this lambda runs.
 */
@Suppress("CheckReturnValue")
internal val confirmationDialogPreviewSample: @Composable (() -> Unit) = @Composable { DialogPreview(confirmationDialogContentSample) }

/**
 * The title, button and checkbox texts are named, so they can follow the two positional empty
 * callbacks.
 */
@Suppress("CheckReturnValue")
internal val confirmationDialogSample: @Composable (() -> Unit) = @Composable { ConfirmationDialog("Content", {}, {}, title = "Title", submitText = "OK", cancelText = "Cancel", checkboxText = "Disable") }
