/*
 * Keeps reusable composable lambdas that show an alert dialog with fixed sample text and empty
 * callbacks.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.theme.components.DialogPreview

@Suppress("CheckReturnValue")
internal val alertDialogContentSample: @Composable (() -> Unit) = @Composable { AlertDialogContent("Content", {}) }

/**
 * alertDialogContentSample is read only when this lambda runs, and is then handed to DialogPreview
 * as its content.
 */
@Suppress("CheckReturnValue")
internal val alertDialogPreviewSample: @Composable (() -> Unit) = @Composable { DialogPreview(alertDialogContentSample) }

@Suppress("CheckReturnValue")
internal val alertDialogSample: @Composable (() -> Unit) = @Composable { AlertDialog("Content", {}) }
