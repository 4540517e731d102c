/*
 * Wraps the Material 3 ListItem with theme colours and a two-value style. The container is
 * transparent. The headline and both icon slots share one accent colour, while supporting text is
 * always secondary. A private helper builds a two-line item from a style and slot contents, and
 * each preview calls it to show plain, icon, checkbox, radio button and switch rows in the default
 * or error style.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.preview.ElementThemedPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** How a list item is coloured: [Error] shows its headline and icons in the critical colour. */
enum class ListItemStyle { Default, Error }

/** A list row: [headlineContent] over [supportingContent], between [leadingContent] and [trailingContent]. */
@Composable
fun ListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    style: ListItemStyle = ListItemStyle.Default,
) {
    val colors = ElementTheme.colors
    // A single accent drives the headline, leading icon and trailing icon colours. For example,
    // Error turns all three to textCriticalPrimary, and Default turns them to textPrimary.
    val accent = if (style == ListItemStyle.Error) colors.textCriticalPrimary else colors.textPrimary
    // With a transparent container, the row shows whatever background its parent draws instead of
    // a surface colour of its own.
    androidx.compose.material3.ListItem(
        headlineContent = headlineContent,
        modifier = modifier,
        supportingContent = supportingContent,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent,
            headlineColor = accent,
            leadingIconColor = accent,
            trailingIconColor = accent,
            supportingColor = colors.textSecondary,
        ),
    )
}

/** A two-line list item of [style] with the given leading and trailing content. */
@Composable
private fun ListItemTwoLinesPreview(
    style: ListItemStyle = ListItemStyle.Default,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
) = ElementThemedPreview {
    // Only the two texts are fixed here. Slots the caller leaves null are omitted from the row.
    ListItem(
        headlineContent = { Text("Headline") },
        supportingContent = { Text("Supporting line text lorem ipsum dolor sit amet, consectetur.") },
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        style = style,
    )
}

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesSimplePreview() = ListItemTwoLinesPreview()

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesSimpleErrorPreview() = ListItemTwoLinesPreview(ListItemStyle.Error)

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingIconPreview() = ListItemTwoLinesPreview(trailingContent = { Icon(CompoundIcons.ChatSolid(), null) })

/**
 * This preview passes its own critical tint because this package's Icon defaults to iconPrimary
 * and does not pick up the item's trailing icon colour.
 */
@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingIconErrorPreview() = ListItemTwoLinesPreview(
    ListItemStyle.Error,
    trailingContent = { Icon(CompoundIcons.ChatSolid(), null, tint = ElementTheme.colors.iconCriticalPrimary) },
)

/**
 * A Checkbox with a null onCheckedChange renders checked but takes no clicks, which is all a
 * static preview needs.
 */
@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingCheckBoxPreview() = ListItemTwoLinesPreview(trailingContent = { Checkbox(checked = true, onCheckedChange = null) })

/**
 * The Error style recolours only text and icons. The checkbox keeps its own colours, so this shows
 * how a control looks next to critical text.
 */
@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingCheckBoxErrorPreview() = ListItemTwoLinesPreview(
    ListItemStyle.Error,
    trailingContent = { Checkbox(checked = true, onCheckedChange = null) },
)

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingRadioButtonPreview() = ListItemTwoLinesPreview(trailingContent = { RadioButton(selected = true, onClick = null) })

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingRadioButtonErrorPreview() = ListItemTwoLinesPreview(
    ListItemStyle.Error,
    trailingContent = { RadioButton(selected = true, onClick = null) },
)

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingSwitchPreview() = ListItemTwoLinesPreview(trailingContent = { Switch(checked = true, onCheckedChange = null) })

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesTrailingSwitchErrorPreview() = ListItemTwoLinesPreview(
    ListItemStyle.Error,
    trailingContent = { Switch(checked = true, onCheckedChange = null) },
)

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesLeadingRadioButtonPreview() = ListItemTwoLinesPreview(leadingContent = { RadioButton(selected = true, onClick = null) })

/**
 * Switch also accepts a null onCheckedChange, so it renders in a fixed on state.
 */
@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesLeadingSwitchPreview() = ListItemTwoLinesPreview(leadingContent = { Switch(checked = true, onCheckedChange = null) })

@Preview(group = PreviewGroup.ListItems)
@Composable
internal fun ListItemTwoLinesLeadingSwitchErrorPreview() = ListItemTwoLinesPreview(
    ListItemStyle.Error,
    leadingContent = { Switch(checked = true, onCheckedChange = null) },
)
