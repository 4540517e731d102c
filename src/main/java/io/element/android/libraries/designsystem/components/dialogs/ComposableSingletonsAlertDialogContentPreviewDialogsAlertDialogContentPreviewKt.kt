/*
 * Holds a stored composable lambda that draws AlertDialogContentPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

@Suppress("CheckReturnValue")
internal val alertDialogContentPreviewSample: @Composable (() -> Unit) = @Composable { AlertDialogContentPreview() }
