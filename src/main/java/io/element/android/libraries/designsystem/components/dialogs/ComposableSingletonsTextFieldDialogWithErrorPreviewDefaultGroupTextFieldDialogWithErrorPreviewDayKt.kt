/*
 * Wraps TextFieldDialogWithErrorPreview in a stored composable lambda, so the preview can be
 * passed around as a value.
 */
@file:Suppress("ClassName", "ktlint:standard:function-naming")

package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

val textFieldDialogWithErrorPreviewDayContent: @Composable () -> Unit = {
    TextFieldDialogWithErrorPreview()
}
