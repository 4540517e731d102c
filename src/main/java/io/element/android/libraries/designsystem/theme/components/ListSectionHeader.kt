/*
 * Lays out a list section header as a full-width column. From top to bottom it holds an optional
 * divider, the title, and optional description content, each with fixed insets.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** The title of a list section, below a divider if [hasDivider], and above its [description]. */
@Composable
fun ListSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = true,
    description: @Composable (() -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (hasDivider) {
            // The 16.dp top gap belongs to the divider. When hasDivider is false, that gap
            // disappears too and the header starts at the title's 20.dp top padding.
            HorizontalDivider(modifier = Modifier.padding(top = 16.dp), color = ElementTheme.colors.borderInteractiveSecondary)
        }
        // The 16.dp start and end insets line the title up with the description below, and the
        // 8.dp bottom padding separates the two.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
            style = ElementTheme.typography.fontBodyLgMedium,
            color = ElementTheme.colors.textPrimary,
        )
        if (description != null) {
            // Description content gets its own Column, so several composables it emits stack
            // vertically under the same 16.dp side insets.
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp)) { description() }
        }
    }
}

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSectionHeaderPreview() = ElementPreview(content = `lambda-969126589`)

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSectionHeaderWithDividerPreview() = ElementPreview(content = `lambda_-1832945630`)

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSectionHeaderWithDescriptionPreview() = ElementPreview(content = `lambda-1499495749`)

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSectionHeaderWithDescriptionAndDividerPreview() = ElementPreview(content = `lambda_-558267801`)
