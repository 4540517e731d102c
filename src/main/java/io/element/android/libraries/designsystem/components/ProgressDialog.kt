/*
 * Splits a progress dialog into a window and its card. ProgressDialog opens a Dialog window and
 * places ProgressDialogContent inside it. The card can also be drawn on its own, as the previews
 * do inside DialogPreview. The caller's modifier goes to the card, not to the window.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.CircularProgressIndicator
import io.element.android.libraries.designsystem.theme.components.DialogPreview
import io.element.android.libraries.designsystem.theme.components.Text

/** A dialog that shows work in progress, with an optional text; a tap outside does not close it. */
@Composable
fun ProgressDialog(
    modifier: Modifier = Modifier,
    text: String? = null,
    onDismissRequest: () -> Unit = {},
) {
    // Only dismissOnClickOutside is turned off; the other DialogProperties keep their defaults, so
    // a back press still calls onDismissRequest. That call does nothing unless the caller passes a
    // handler.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(dismissOnClickOutside = false)) {
        ProgressDialogContent(modifier = modifier, text = text)
    }
}

/** The progress dialog's card, without its window: a spinner over the text. */
@Composable
fun ProgressDialogContent(
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    // The card uses the Material 3 Surface directly, with 12dp corners and the canvas colour as
    // its fill.
    androidx.compose.material3.Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = ElementTheme.colors.bgCanvasDefault) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            CircularProgressIndicator()
            // With a null text only the spinner is shown, so no 16dp gap is added below it.
            if (text != null) {
                Text(text = text, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontBodyLgRegular)
            }
        }
    }
}

@Preview
@Composable
internal fun ProgressDialogContentPreview() = ElementPreview {
    DialogPreview {
        // With no text this previews the card with only the spinner.
        ProgressDialogContent()
    }
}

@PreviewsDayNight
@Composable
internal fun ProgressDialogWithTextAndContentPreview() = ElementPreview {
    DialogPreview {
        ProgressDialogContent(text = "Loading…")
    }
}
