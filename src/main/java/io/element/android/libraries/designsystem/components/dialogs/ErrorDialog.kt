package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.CommonStrings

/**
 * A dialog that tells of an error; [onSubmit] runs when it is acknowledged or dismissed.
 */
@Composable
fun ErrorDialog(
    content: String,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    submitText: String? = null,
) {
    AlertDialog(
        onDismissRequest = onSubmit,
        confirmButton = {
            TextButton(onClick = onSubmit) { Text(submitText ?: stringResource(CommonStrings.action_ok)) }
        },
        modifier = modifier,
        title = { Text(title ?: stringResource(CommonStrings.dialog_title_error)) },
        text = { Text(content) },
    )
}
