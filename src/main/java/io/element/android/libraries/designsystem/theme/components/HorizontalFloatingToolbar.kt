/*
 * Builds a floating toolbar. An outer row spaces a pill-shaped, elevated surface that holds the
 * caller's items, followed by an optional floating action button. Each item is a column with a
 * badged icon over a label, coloured by its selected state. Separators are short vertical dividers
 * that the caller places between items.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** A rounded bar of [content] items floating over the screen, with an optional [floatingActionButton] beside it. */
@Composable
fun HorizontalFloatingToolbar(
    modifier: Modifier = Modifier,
    floatingActionButton: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The 8.dp spacing applies only between children, so with a null floatingActionButton only the
    // pill is laid out and no gap is added.
    Row(modifier = modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        androidx.compose.material3.Surface(shape = CircleShape, color = ElementTheme.colors.bgSubtleSecondary, shadowElevation = 4.dp) {
            Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically, content = content)
        }
        floatingActionButton?.invoke()
    }
}

/** One item of a [HorizontalFloatingToolbar]: [icon] over [label], with a badge holding [badgeCount] if it is not null. */
@Composable
fun HorizontalFloatingToolbarItem(
    icon: ImageVector,
    label: String,
    isSelected: Boolean,
    badgeCount: Int?,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ElementTheme.colors
    // The clip comes before clickable, so the ripple stays inside the 16.dp rounded shape. The
    // padding comes after, so the touch area includes it.
    Column(
        modifier = modifier.clip(RoundedCornerShape(16.dp)).clickable(enabled = isEnabled, onClick = onClick).padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The badge slot is always passed. With a null badgeCount the lambda draws nothing, but a
        // count of 0 still shows a badge reading 0.
        BadgedBox(badge = { if (badgeCount != null) Badge(containerColor = colors.bgAccentRest, contentColor = colors.textOnSolidPrimary) { Text(badgeCount.toString()) } }) {
            // The icon has no description. Clickable merges its children's semantics, so the label
            // text below is what describes the item.
            Icon(imageVector = icon, contentDescription = null, tint = if (isSelected) colors.iconAccentPrimary else colors.iconSecondary)
        }
        Text(text = label, style = ElementTheme.typography.fontBodySmRegular, color = if (isSelected) colors.textPrimary else colors.textSecondary)
    }
}

/** A vertical line between the items of a [HorizontalFloatingToolbar]. */
@Composable
fun HorizontalFloatingToolbarSeparator() {
    // Height is set before padding, so the 4.dp side padding sits inside the 24.dp box and keeps
    // the line away from the items beside it.
    VerticalDivider(modifier = Modifier.height(24.dp).padding(horizontal = 4.dp), color = ElementTheme.colors.borderInteractiveSecondary)
}

/** The toolbar of two items, with [fab] beside it if it is not null. */
@Composable
internal fun ContentToPreview(fab: (@Composable () -> Unit)?) {
    HorizontalFloatingToolbar(floatingActionButton = fab, content = toolbarItemsLambda)
}

@PreviewsDayNight
@Composable
internal fun HorizontalFloatingToolbarPreview() = ElementPreview(content = contentWithFabLambda)

@PreviewsDayNight
@Composable
internal fun HorizontalFloatingToolbarNoFabPreview() = ElementPreview(content = contentToPreviewLambda)
