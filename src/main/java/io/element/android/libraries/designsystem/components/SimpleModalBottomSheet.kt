/*
 * Renders a Material 3 modal bottom sheet whose body is a full-width padded column: a bold heading
 * from the title, a 16dp gap, then the caller's content in ColumnScope. Dismiss requests from the
 * sheet go straight to onDismiss, so the caller decides whether the sheet stays shown. The preview
 * passes a fixed title, a no-op dismiss and a placeholder paragraph through ElementPreview.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * Placeholder body: the first paragraph of a 20-word lorem ipsum, in the secondary text colour.
 */
private val simpleModalBottomSheetContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = LoremIpsum(20).values.first(),
        style = ElementTheme.typography.fontBodyMdRegular,
        color = ElementTheme.colors.textSecondary,
    )
}

// Sample sheet with a title, a no-op dismiss callback and placeholder text.
private val simpleModalBottomSheetSample: @Composable () -> Unit = {
    SimpleModalBottomSheet("A title", {}, content = simpleModalBottomSheetContent)
}

/** A modal bottom sheet with a title above its content; onDismiss runs when it is dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleModalBottomSheet(
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Needs the ExperimentalMaterial3Api opt-in; containerColor swaps the default sheet background
    // for the theme's canvas colour.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = ElementTheme.colors.bgCanvasDefault,
    ) {
        // There is no top padding, so the title sits directly under the sheet's drag handle, while
        // the sides and bottom get 16dp each.
        Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            Text(
                text = title,
                color = ElementTheme.colors.textPrimary,
                style = ElementTheme.typography.fontHeadingMdBold,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Runs in this Column's scope, so caller content stacks beneath the title and spacer.
            content()
        }
    }
}

@PreviewsDayNight
@Composable
internal fun SimpleModalBottomSheetPreview() = ElementPreview(content = simpleModalBottomSheetSample)
