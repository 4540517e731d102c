/*
 * Builds a two-button confirmation dialog on DialogContent. ConfirmationDialog resolves the
 * default "OK" and "Cancel" texts and opens the window. ConfirmationDialogContent draws the card
 * and, when checkboxText is given, a checkbox whose state it keeps itself. Cancel and dismissal
 * both call onDismiss; the checkbox closes nothing and only reports each change.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R as CommonR

/**
 * A dialog that asks to confirm: submit ("OK" unless submitText is given) and cancel ("Cancel"),
 * which also runs on dismissal; with checkboxText, a checkbox whose changes go to onCheckboxChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmationDialog(
    content: String,
    onSubmitClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    submitText: String? = null,
    cancelText: String? = null,
    checkboxText: String? = null,
    onCheckboxChange: (Boolean) -> Unit = {},
) {
    val submit = submitText ?: themedStringResource(CommonR.string.action_ok)
    val cancel = cancelText ?: themedStringResource(CommonR.string.action_cancel)
    // Dismissal goes to onDismiss, the same callback the cancel button gets.
    BasicAlertDialog(onDismissRequest = onDismiss, modifier = modifier) {
        ConfirmationDialogContent(content, submit, cancel, onSubmitClick, onDismiss, title, checkboxText, onCheckboxChange)
    }
}

/** The confirmation dialog's card, without its window. */
@Composable
internal fun ConfirmationDialogContent(
    content: String,
    submitText: String,
    cancelText: String,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit,
    title: String? = null,
    checkboxText: String? = null,
    onCheckboxChange: (Boolean) -> Unit = {},
) {
    // Starts unchecked whenever the card enters composition; only onCheckboxChange tells the
    // caller about it.
    var checked by remember { mutableStateOf(false) }
    // A null checkboxText gives null extraContent, so no checkbox row is drawn.
    DialogContent(
        content = content,
        submitText = submitText,
        onSubmitClick = onSubmitClick,
        title = title,
        cancelText = cancelText,
        onCancelClick = onCancelClick,
        extraContent = checkboxText?.let { text ->
            @Composable {
                DialogCheckbox(text, checked) {
                    // Local state is set before the callback, so the box shows the new value even
                    // if the caller ignores it.
                    checked = it
                    onCheckboxChange(it)
                }
            }
        },
    )
}

@Preview
@Composable
internal fun ConfirmationDialogContentPreview() = ElementPreview(content = confirmationDialogPreviewSample)

/**
 * Rendered under the Day and Night configurations.
 */
@PreviewsDayNight
@Composable
internal fun ConfirmationDialogPreview() = ElementPreview(content = confirmationDialogSample)
