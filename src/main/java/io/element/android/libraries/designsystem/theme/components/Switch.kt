/*
 * Passes the checked state, callback, modifier and enabled flag straight to the Material 3 Switch.
 * The preview draws every combination of checked and enabled in one row.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.libraries.designsystem.preview.ElementThemedPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** A switch in the theme's colours; with a null [onCheckedChange] it only shows its state. */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
}

@Preview(group = PreviewGroup.Toggles)
@Composable
internal fun SwitchPreview() = ElementThemedPreview {
    Row {
        // Two switches on each pass of the loop give four in total: on and off while enabled, then
        // on and off while disabled.
        for (enabled in listOf(true, false)) {
            Switch(checked = true, onCheckedChange = null, enabled = enabled)
            Switch(checked = false, onCheckedChange = null, enabled = enabled)
        }
    }
}
