/*
 * Shows a dialog asking for one line of text, built on DialogContent with the message left empty
 * so only the title, field and buttons appear. The typed text lives in local state. Submit passes
 * it to onSubmit without closing anything, while cancel and dismissal both call onDismissRequest,
 * so the caller decides when the dialog goes.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R as CommonR

/**
 * A dialog with a text field that starts at value: submit hands on the text typed, cancel and
 * dismissal run onDismissRequest. A non-null error marks the field and shows under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldDialog(
    title: String,
    onSubmit: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    value: String = "",
    label: String? = null,
    error: String? = null,
    submitText: String? = null,
) {
    // Seeded from value only on first composition: with no remember key, a later value does not
    // reset what was typed.
    var text by remember { mutableStateOf(value) }
    BasicAlertDialog(onDismissRequest = onDismissRequest, modifier = modifier) {
        // The empty content makes DialogContent skip its message row.
        DialogContent(
            content = "",
            submitText = submitText ?: themedStringResource(CommonR.string.action_ok),
            onSubmitClick = { onSubmit(text) },
            title = title,
            cancelText = themedStringResource(CommonR.string.action_cancel),
            onCancelClick = onDismissRequest,
            extraContent = {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = label?.let { @Composable { Text(it) } },
                    isError = error != null,
                    supportingText = error?.let { @Composable { Text(it) } },
                    singleLine = true,
                )
            },
        )
    }
}

@PreviewsDayNight
@Composable
internal fun TextFieldDialogWithErrorPreview() = ElementPreview {
    // Shows the error state: the field marked as in error, with "Error" beneath it.
    TextFieldDialog(title = "Title", onSubmit = {}, onDismissRequest = {}, value = "Value", label = "Label", error = "Error")
}
