/*
 * Builds the dialog card and a one-button alert on it. AlertDialog wraps AlertDialogContent in a
 * Material dialog window, AlertDialogContent supplies the default "OK" text, and DialogContent
 * lays out the title, message, extra content and button row. DialogCheckbox is the labelled
 * checkbox that the other dialogs pass to DialogContent as extra content.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R as CommonR

/** A dialog with a message, an optional title and one button; onSubmit runs on the button and on dismissal. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialog(
    content: String,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    submitText: String? = null,
) {
    // Dismissal by back press or a tap outside also calls onSubmit, so the caller gets the same
    // outcome either way.
    BasicAlertDialog(onDismissRequest = onSubmit, modifier = modifier) {
        AlertDialogContent(content, onSubmit, title = title, submitText = submitText)
    }
}

/** The alert dialog's card, without its window; the button says "OK" unless submitText is given. */
@Composable
internal fun AlertDialogContent(
    content: String,
    onSubmit: () -> Unit,
    title: String? = null,
    submitText: String? = null,
) {
    // Only a null submitText takes the default; an empty string is kept and gives a button with no
    // text.
    DialogContent(
        content = content,
        submitText = submitText ?: themedStringResource(CommonR.string.action_ok),
        onSubmitClick = onSubmit,
        title = title,
    )
}

/**
 * The card that the dialogs show: the title, the message, the extra content (a checkbox, a text
 * field) and the buttons at the end, cancel before submit.
 */
@Composable
internal fun DialogContent(
    content: String,
    submitText: String,
    onSubmitClick: () -> Unit,
    title: String? = null,
    cancelText: String? = null,
    onCancelClick: () -> Unit = {},
    extraContent: (@Composable () -> Unit)? = null,
) {
    // Material's own Surface, named in full, with a 28dp rounded shape on the canvas colour.
    androidx.compose.material3.Surface(shape = RoundedCornerShape(28.dp), color = ElementTheme.colors.bgCanvasDefault) {
        // Width stays between 280dp and 560dp however long the message is; children are 16dp apart
        // inside 24dp of padding.
        Column(
            modifier = Modifier.widthIn(min = 280.dp, max = 560.dp).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (title != null) {
                Text(text = title, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontHeadingMdBold)
            }
            // An empty message adds no row and no 16dp gap; TextFieldDialog passes an empty string
            // and so shows none.
            if (content.isNotEmpty()) {
                Text(text = content, color = ElementTheme.colors.textSecondary, style = ElementTheme.typography.fontBodyMdRegular)
            }
            // Extra content sits between the message and the buttons.
            extraContent?.invoke()
            // Buttons align to the end edge, with cancel first and 8dp before submit, which is
            // always shown.
            Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (cancelText != null) {
                    TextButton(text = cancelText, onClick = onCancelClick)
                }
                TextButton(text = submitText, onClick = onSubmitClick)
            }
        }
    }
}

/** A checkbox with its label, toggled by a tap on either. */
@Composable
internal fun DialogCheckbox(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The whole row is one toggle with checkbox semantics, so tapping the label flips the value
    // too.
    Row(
        modifier = Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // It has no handler of its own: the box only shows the state, and taps reach the row's
        // toggleable.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(text = text, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontBodyMdRegular)
    }
}

@Preview
@Composable
internal fun AlertDialogContentPreview() = ElementPreview(content = alertDialogPreviewSample)

/**
 * Rendered twice, under the Day and Night configurations.
 */
@PreviewsDayNight
@Composable
internal fun AlertDialogPreview() = ElementPreview(content = alertDialogSample)
