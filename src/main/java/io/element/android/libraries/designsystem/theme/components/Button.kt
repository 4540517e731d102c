package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Filled button with a text label. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = LabelledButton(ButtonStyle.Filled, text, onClick, modifier, enabled)

/** Outlined button with a text label. */
@Composable
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = LabelledButton(ButtonStyle.Outlined, text, onClick, modifier, enabled)

/** Borderless button with a text label. */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = LabelledButton(ButtonStyle.Borderless, text, onClick, modifier, enabled)

private enum class ButtonStyle { Filled, Outlined, Borderless }

/** The Material button of [style] with [text] as its label. */
@Composable
private fun LabelledButton(style: ButtonStyle, text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    val label: @Composable RowScope.() -> Unit = { Text(text = text) }
    when (style) {
        ButtonStyle.Filled -> androidx.compose.material3.Button(onClick = onClick, modifier = modifier, enabled = enabled, content = label)
        ButtonStyle.Outlined -> androidx.compose.material3.OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, content = label)
        ButtonStyle.Borderless -> androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled, content = label)
    }
}
