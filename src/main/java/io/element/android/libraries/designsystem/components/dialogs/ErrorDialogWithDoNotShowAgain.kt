/*
 * Shows an error dialog with a "do not show this again" checkbox, built on DialogContent without a
 * cancel button. The checkbox value is kept here, starting unchecked. It is handed to onDismiss
 * when the dialog closes, whether by its button or by dismissal.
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
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R as CommonR

/**
 * An error dialog with a "Do not show this again" checkbox: onDismiss gets whether it was checked,
 * on the button and on dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorDialogWithDoNotShowAgain(
    content: String,
    onDismiss: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    submitText: String? = null,
) {
    // Not reported as it changes; read only when the dialog closes.
    var doNotShowAgain by remember { mutableStateOf(false) }
    val checkboxText = themedStringResource(CommonR.string.common_do_not_show_this_again)
    // Both exits pass the current value: checking the box and then tapping outside calls
    // onDismiss(true).
    BasicAlertDialog(onDismissRequest = { onDismiss(doNotShowAgain) }, modifier = modifier) {
        // The title defaults to "Error" and the button to "OK" when they are null.
        DialogContent(
            content = content,
            submitText = submitText ?: themedStringResource(CommonR.string.action_ok),
            onSubmitClick = { onDismiss(doNotShowAgain) },
            title = title ?: themedStringResource(CommonR.string.dialog_title_error),
            extraContent = { DialogCheckbox(checkboxText, doNotShowAgain) { doNotShowAgain = it } },
        )
    }
}

/**
 * Rendered under the Day and Night configurations.
 */
@PreviewsDayNight
@Composable
internal fun ErrorDialogWithDoNotShowAgainPreview() =
    ElementPreview(content = `ComposableSingletons$ErrorDialogWithDoNotShowAgainKt`.`lambda$1679619472`)
