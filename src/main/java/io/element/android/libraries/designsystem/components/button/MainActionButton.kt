/*
 * Builds an icon-over-label action as a clickable Column rather than a Material button, so its
 * whole look is set here. The enabled flag drives both the click handling and the colours of the
 * icon and the text. ContentsToPreview lays out one enabled and one disabled button side by side.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.theme.components.Icon
import io.element.android.libraries.designsystem.theme.components.Text

/** A screen's main action: its icon over its title, greyed out when not enabled. */
@Composable
fun MainActionButton(
    title: String,
    imageVector: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The order of the modifiers matters. clickable comes before padding, so the touch area and
    // the ripple also cover the 8dp padding. widthIn comes before padding too, so the whole item,
    // padding included, is at least 76dp wide even for a short title. When enabled is false,
    // clickable ignores taps but the Column keeps its place in the layout.
    Column(
        modifier = modifier
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .widthIn(min = 76.dp)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon has no contentDescription, so the title Text below gives the item its meaning,
        // and Role.Button marks the Column as a button.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (enabled) ElementTheme.colors.iconSecondary else ElementTheme.colors.iconDisabled,
        )
        // The title's colour switches on enabled just as the icon's tint does, so the greyed look
        // matches the disabled click.
        Text(
            text = title,
            color = if (enabled) ElementTheme.colors.textSecondary else ElementTheme.colors.textDisabled,
            style = ElementTheme.typography.fontBodyMdRegular,
        )
    }
}

// The preview draws the holder's lambda, as the compiler would have generated it from here.
@Preview
@Composable
internal fun MainActionButtonPreview() = ElementPreview(content = `ComposableSingletons$MainActionButtonKt`.`lambda$1798729774`)

/**
 * Has no preview annotation itself; it only lays out sample buttons.
 */
@Composable
internal fun ContentsToPreview() {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        MainActionButton(title = "Message", imageVector = CompoundIcons.ChatSolid(), onClick = {})
        // The second button is disabled so that the greyed colours can be compared with the first.
        MainActionButton(title = "Edit", imageVector = CompoundIcons.Edit(), onClick = {}, enabled = false)
    }
}
