/*
 * Holds a composable lambda that calls AlertDialogPreview with no arguments.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

@Suppress("CheckReturnValue")
internal val alertDialogPreviewDaySample: @Composable (() -> Unit) = @Composable { AlertDialogPreview() }
