/*
 * Stores a second composable lambda whose body calls the same TextFieldDialogWithErrorPreview,
 * identical to the one in the day variant.
 */
@file:Suppress("ClassName", "ktlint:standard:function-naming")

package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

val textFieldDialogWithErrorPreviewNight1Content: @Composable () -> Unit = {
    TextFieldDialogWithErrorPreview()
}
