/*
 * Builds a themed bottom navigation bar from parts that fit together: the bar on the canvas
 * colour, items whose icon and label colours follow their selected state, and an icon with an
 * unread badge plus label text for the item slots. The item is an extension on RowScope, so it can
 * only be placed inside the bar's row content.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementThemedPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup
import androidx.compose.material3.NavigationBarItem as MaterialNavigationBarItem

/** A bottom navigation bar on the canvas colour, holding [NavigationBarItem]s. */
@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.NavigationBar(modifier = modifier, containerColor = ElementTheme.colors.bgCanvasDefault, content = content)
}

/** One destination of a [NavigationBar]; the selected one is shown in the primary colours. */
@Composable
fun RowScope.NavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
) {
    val colors = ElementTheme.colors
    // The selected item gets a subtle-secondary indicator behind its icon. Unselected items drop
    // to secondary icon and text colours.
    MaterialNavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        modifier = modifier,
        label = label,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = colors.iconPrimary,
            selectedTextColor = colors.textPrimary,
            indicatorColor = colors.bgSubtleSecondary,
            unselectedIconColor = colors.iconSecondary,
            unselectedTextColor = colors.textSecondary,
        ),
    )
}

/** A navigation bar item's [icon], with a badge holding [unreadCount] if it is above 0, red if [isCritical]. */
@Composable
fun NavigationBarIcon(
    icon: ImageVector,
    unreadCount: Int,
    isCritical: Boolean,
) {
    val colors = ElementTheme.colors
    // The badge appears only above zero. For example, an unreadCount of 3 with isCritical true
    // draws "3" on bgCriticalPrimary, while 0 or a negative count draws no badge at all.
    BadgedBox(
        badge = {
            if (unreadCount > 0) {
                Badge(
                    containerColor = if (isCritical) colors.bgCriticalPrimary else colors.bgAccentRest,
                    contentColor = colors.textOnSolidPrimary,
                ) { Text(unreadCount.toString()) }
            }
        },
    ) {
        // Tinting with LocalContentColor lets the enclosing item's selected or unselected icon
        // colour reach the icon. Without it, this package's Icon would force iconPrimary.
        Icon(imageVector = icon, contentDescription = null, tint = androidx.compose.material3.LocalContentColor.current)
    }
}

/** A navigation bar item's label. */
@Composable
fun NavigationBarText(text: String) {
    Text(text = text, style = ElementTheme.typography.fontBodySmRegular)
}

@Preview(group = PreviewGroup.AppBars)
@Composable
internal fun NavigationBarPreview() = ElementThemedPreview(content = `lambda$1166128797`)
