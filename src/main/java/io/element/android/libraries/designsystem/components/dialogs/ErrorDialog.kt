package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R as CommonR

/**
 * A dialog that tells of an error: the title says "Error" and the button "OK" unless title and
 * submitText are given. onSubmit runs on the button and on dismissal.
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
        content = content,
        onSubmit = onSubmit,
        modifier = modifier,
        title = title ?: themedStringResource(CommonR.string.dialog_title_error),
        submitText = submitText,
    )
}

/** The error dialog's card, without its window. */
@Composable
internal fun ErrorDialogContent(
    content: String,
    onSubmit: () -> Unit,
    title: String? = null,
    submitText: String? = null,
) {
    AlertDialogContent(
        content = content,
        onSubmit = onSubmit,
        title = title ?: themedStringResource(CommonR.string.dialog_title_error),
        submitText = submitText,
    )
}

// The previews draw the holder's lambdas, as the compiler would have generated them from here.
@Preview
@Composable
internal fun ErrorDialogContentPreview() = ElementPreview(content = `ComposableSingletons$ErrorDialogKt`.`lambda$1724308584`)

@PreviewsDayNight
@Composable
internal fun ErrorDialogPreview() = ElementPreview(content = `ComposableSingletons$ErrorDialogKt`.`lambda$1405198192`)
