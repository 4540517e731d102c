/*
 * Draws small, secondary-coloured text under a list section or item. The inset comes from a named
 * preset or from padding the caller supplies. The presets differ only in their start inset, except
 * None, which removes all padding. The previews show each preset and one custom value.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** Secondary text under a list section or a list item, inset by [contentPadding]. */
@Composable
fun ListSupportingText(
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ListSupportingTextDefaults.Padding.Default,
) {
    // The padding is applied after the caller's modifier, so it sits inside any size or background
    // the caller sets.
    Text(
        text = text,
        modifier = modifier.padding(contentPadding),
        style = ElementTheme.typography.fontBodySmRegular,
        color = ElementTheme.colors.textSecondary,
    )
}

object ListSupportingTextDefaults {
    /** Insets of the supporting text: Default lines it up with the text of a list item that has leading content. */
    object Padding {
        val None = PaddingValues(0.dp)
        /**
         * Small keeps 16.dp on both sides, matching the side insets ListSectionHeader gives its
         * title.
         */
        val Small = PaddingValues(start = 16.dp, end = 16.dp, bottom = 8.dp)
        val Default = PaddingValues(start = 56.dp, end = 16.dp, bottom = 8.dp)
        /**
         * Large starts 16.dp further in than Default (72.dp against 56.dp). All three non-zero
         * presets keep 16.dp at the end and 8.dp below, and none adds top padding.
         */
        val Large = PaddingValues(start = 72.dp, end = 16.dp, bottom = 8.dp)
    }
}

@Composable
private fun ListSupportingTextPreview(contentPadding: PaddingValues) = ElementPreview {
    ListSupportingText("Supporting line text lorem ipsum dolor sit amet, consectetur. Read more", contentPadding = contentPadding)
}

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSupportingTextNoPaddingPreview() = ListSupportingTextPreview(ListSupportingTextDefaults.Padding.None)

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSupportingTextSmallPaddingPreview() = ListSupportingTextPreview(ListSupportingTextDefaults.Padding.Small)

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSupportingTextDefaultPaddingPreview() = ListSupportingTextPreview(ListSupportingTextDefaults.Padding.Default)

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSupportingTextLargePaddingPreview() = ListSupportingTextPreview(ListSupportingTextDefaults.Padding.Large)

@Preview(group = PreviewGroup.ListSections)
@Composable
internal fun ListSupportingTextCustomPaddingPreview() = ListSupportingTextPreview(PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp))
