/*
 * Wraps the Material 3 IconButton with theme colours: primary icon colour when enabled, disabled
 * icon colour when not. A preview shows an enabled and a disabled plus button side by side.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.preview.ElementThemedPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** A button that shows [content], usually an [Icon]. */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = ElementTheme.colors.iconPrimary,
            disabledContentColor = ElementTheme.colors.iconDisabled,
        ),
        content = content,
    )
}

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun IconButtonPreview() = ElementThemedPreview {
    Row {
        IconButton(onClick = {}) { Icon(CompoundIcons.Plus(), contentDescription = null) }
        IconButton(onClick = {}, enabled = false) {
            // The explicit tint is needed because this package's Icon defaults to iconPrimary and
            // ignores the button's disabled content colour. Without it, the disabled icon would
            // look enabled.
            Icon(CompoundIcons.Plus(), contentDescription = null, tint = ElementTheme.colors.iconDisabled)
        }
    }
}
