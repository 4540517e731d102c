/*
 * Holds a composable lambda with the same body as alertDialogPreviewDaySample, calling
 * AlertDialogPreview.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

@Suppress("CheckReturnValue")
internal val alertDialogPreviewNight1Sample: @Composable (() -> Unit) = @Composable { AlertDialogPreview() }
