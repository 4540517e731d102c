/*
 * Wraps the Material 3 modal bottom sheet so its container uses the theme's canvas colour. The
 * dismissal callback, modifier and column content are passed through unchanged. A light-theme
 * preview shows a sheet with one line of padded text.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** A bottom sheet over a scrim, on the canvas colour; [onDismissRequest] runs when it is dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        containerColor = ElementTheme.colors.bgCanvasDefault,
        content = content,
    )
}

@Preview(group = PreviewGroup.BottomSheets)
@Composable
internal fun ModalBottomSheetLightPreview() = ElementPreview(darkTheme = false) {
    // The preview's onDismissRequest is empty, so dismissing does nothing here. In real use, the
    // caller must stop composing the sheet from inside that callback.
    ModalBottomSheet(onDismissRequest = {}) {
        Text(text = "Sheet content", modifier = Modifier.padding(16.dp), color = ElementTheme.colors.textPrimary)
    }
}
