/*
 * Provides the design system's text buttons in three styles and five sizes. Button, OutlinedButton
 * and TextButton each pass their style to LabelledButton. LabelledButton picks the matching
 * Material 3 button and applies the size's minimum height and label padding. ButtonPreview draws
 * one style at one size, enabled and disabled, in the light and then the dark theme, and each
 * preview function below fixes one pair.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.preview.ElementThemedPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** A button's minimum height and the padding around its label. */
enum class ButtonSize(val height: Dp, val contentPadding: PaddingValues) {
    /**
     * At least 32dp high, with 16dp of side padding and 4dp of vertical padding around the label.
     */
    Small(32.dp, PaddingValues(horizontal = 16.dp, vertical = 4.dp)),
    /**
     * The default size of the three public buttons.
     */
    Medium(40.dp, PaddingValues(horizontal = 24.dp, vertical = 8.dp)),
    /**
     * Medium's 40dp height with the side padding cut from 24dp to 12dp.
     */
    MediumLowPadding(40.dp, PaddingValues(horizontal = 12.dp, vertical = 8.dp)),
    Large(48.dp, PaddingValues(horizontal = 24.dp, vertical = 12.dp)),
    /**
     * Large's 48dp height with the side padding cut from 24dp to 12dp.
     */
    LargeLowPadding(48.dp, PaddingValues(horizontal = 12.dp, vertical = 12.dp)),
}

/** Filled button with a text label. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
) = LabelledButton(ButtonStyle.Filled, text, onClick, modifier, enabled, size)

/** Outlined button with a text label. */
@Composable
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
) = LabelledButton(ButtonStyle.Outlined, text, onClick, modifier, enabled, size)

/** Borderless button with a text label. */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Medium,
) = LabelledButton(ButtonStyle.Borderless, text, onClick, modifier, enabled, size)

/**
 * Private, so other code reaches a style only through the three public functions.
 */
private enum class ButtonStyle { Filled, Outlined, Borderless }

/** The Material button of [style] with [text] as its label, at [size]. */
@Composable
private fun LabelledButton(style: ButtonStyle, text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, size: ButtonSize) {
    // The label is the text alone, placed in the button's row scope.
    val label: @Composable RowScope.() -> Unit = { Text(text = text) }
    // heightIn sets only a minimum: content taller than size.height still grows the button.
    val sized = modifier.heightIn(min = size.height)
    val padding = size.contentPadding
    // Each style maps to exactly one Material button; the when needs no else branch because it
    // covers all three values.
    when (style) {
        // onClick, modifier and enabled go by position; contentPadding and content are named
        // because Material's signature has other parameters between them.
        ButtonStyle.Filled -> androidx.compose.material3.Button(onClick, sized, enabled, contentPadding = padding, content = label)
        ButtonStyle.Outlined -> androidx.compose.material3.OutlinedButton(onClick, sized, enabled, contentPadding = padding, content = label)
        ButtonStyle.Borderless -> androidx.compose.material3.TextButton(onClick, sized, enabled, contentPadding = padding, content = label)
    }
}

/** The button of [style] at [size], enabled and disabled. */
@Composable
private fun ButtonPreview(style: ButtonStyle, size: ButtonSize) = ElementThemedPreview {
    // Enabled above disabled, so the two states can be compared at one size.
    Column {
        LabelledButton(style, "Click me", {}, Modifier, true, size)
        LabelledButton(style, "Click me", {}, Modifier, false, size)
    }
}

/**
 * Each of these previews shows one style at one size and sits in the Buttons preview group.
 */
@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun FilledButtonSmallPreview() = ButtonPreview(ButtonStyle.Filled, ButtonSize.Small)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun FilledButtonMediumPreview() = ButtonPreview(ButtonStyle.Filled, ButtonSize.Medium)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun FilledButtonMediumLowPaddingPreview() = ButtonPreview(ButtonStyle.Filled, ButtonSize.MediumLowPadding)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun FilledButtonLargePreview() = ButtonPreview(ButtonStyle.Filled, ButtonSize.Large)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun OutlinedButtonSmallPreview() = ButtonPreview(ButtonStyle.Outlined, ButtonSize.Small)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun OutlinedButtonMediumPreview() = ButtonPreview(ButtonStyle.Outlined, ButtonSize.Medium)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun OutlinedButtonMediumLowPaddingPreview() = ButtonPreview(ButtonStyle.Outlined, ButtonSize.MediumLowPadding)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun OutlinedButtonLargePreview() = ButtonPreview(ButtonStyle.Outlined, ButtonSize.Large)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun OutlinedButtonLargeLowPaddingPreview() = ButtonPreview(ButtonStyle.Outlined, ButtonSize.LargeLowPadding)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun TextButtonSmallPreview() = ButtonPreview(ButtonStyle.Borderless, ButtonSize.Small)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun TextButtonMediumPreview() = ButtonPreview(ButtonStyle.Borderless, ButtonSize.Medium)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun TextButtonMediumLowPaddingPreview() = ButtonPreview(ButtonStyle.Borderless, ButtonSize.MediumLowPadding)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun TextButtonLargePreview() = ButtonPreview(ButtonStyle.Borderless, ButtonSize.Large)

@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun TextButtonLargeLowPaddingPreview() = ButtonPreview(ButtonStyle.Borderless, ButtonSize.LargeLowPadding)
