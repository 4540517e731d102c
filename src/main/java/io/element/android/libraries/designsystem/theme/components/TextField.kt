/*
 * Wraps Material 3's filled TextField in two overloads: one edits a plain String and one a
 * TextFieldValue. Both take label, placeholder and supporting text as nullable strings and turn
 * each into a Text slot only when it is set. Both colour the field through textFieldColors, which
 * reads the theme's colours at composition. The previews show each overload in light and dark,
 * plus a column of the field's states.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/** A filled text field in the theme's colours; [supportingText] shows below it, in red if [isError]. */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
) {
    // Each nullable string becomes either a slot lambda or null. A null label therefore gives
    // Material no label slot at all, rather than an empty one.
    androidx.compose.material3.TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        supportingText = supportingText?.let { { Text(it) } },
        isError = isError,
        singleLine = singleLine,
        colors = textFieldColors(),
    )
}

/** The [TextField] that edits a [TextFieldValue], its selection and composition included. */
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
) {
    // Same mapping as the String overload. The caller keeps the whole TextFieldValue, so the
    // cursor and selection it returns through onValueChange survive recomposition.
    androidx.compose.material3.TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        supportingText = supportingText?.let { { Text(it) } },
        isError = isError,
        singleLine = singleLine,
        colors = textFieldColors(),
    )
}

/**
 * Builds the colours for both overloads from ElementTheme. States not named here, such as the
 * label, indicator and cursor colours, keep TextFieldDefaults' values. In error the text and
 * container keep their normal colours, so here only the supporting text turns textCriticalPrimary.
 */
@Composable
private fun textFieldColors(): TextFieldColors {
    // Read once so that every colour below comes from the same theme.
    val colors = ElementTheme.colors
    return TextFieldDefaults.colors(
        focusedTextColor = colors.textPrimary,
        unfocusedTextColor = colors.textPrimary,
        disabledTextColor = colors.textDisabled,
        errorTextColor = colors.textPrimary,
        focusedContainerColor = colors.bgSubtleSecondary,
        unfocusedContainerColor = colors.bgSubtleSecondary,
        disabledContainerColor = colors.bgCanvasDisabled,
        errorContainerColor = colors.bgSubtleSecondary,
        focusedPlaceholderColor = colors.textSecondary,
        unfocusedPlaceholderColor = colors.textSecondary,
        errorSupportingTextColor = colors.textCriticalPrimary,
    )
}

/**
 * Previews the String overload with content and a label, in light; the next three previews repeat
 * it in dark, then with a TextFieldValue in light and dark.
 */
@Preview(group = PreviewGroup.TextFields)
@Composable
internal fun FilledTextFieldLightPreview() = ElementPreview(darkTheme = false) {
    TextField(value = "Content", onValueChange = {}, label = "Label")
}

@Preview(group = PreviewGroup.TextFields)
@Composable
internal fun FilledTextFieldDarkPreview() = ElementPreview(darkTheme = true) {
    TextField(value = "Content", onValueChange = {}, label = "Label")
}

@Preview(group = PreviewGroup.TextFields)
@Composable
internal fun FilledTextFieldValueLightPreview() = ElementPreview(darkTheme = false) {
    TextField(value = TextFieldValue("Content"), onValueChange = {}, label = "Label")
}

@Preview(group = PreviewGroup.TextFields)
@Composable
internal fun FilledTextFieldValueTextFieldDarkPreview() = ElementPreview(darkTheme = true) {
    TextField(value = TextFieldValue("Content"), onValueChange = {}, label = "Label")
}

@Preview(group = PreviewGroup.TextFields)
@Composable
internal fun TextFieldsLightPreview() = ElementPreview(darkTheme = false) { TextFieldsContentToPreview() }

@Preview(group = PreviewGroup.TextFields)
@Composable
internal fun TextFieldsDarkPreview() = ElementPreview(darkTheme = true) { TextFieldsContentToPreview() }

/** The text field empty with a placeholder, filled, with supporting text, in error and disabled. */
@Composable
private fun TextFieldsContentToPreview() {
    // Stacks the states 8 dp apart so they can be compared side by side.
    Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The value is empty, so the placeholder shows in textSecondary; no label is set.
        TextField(value = "", onValueChange = {}, placeholder = "Placeholder")
        TextField(value = "Content", onValueChange = {}, label = "Label")
        TextField(value = "Content", onValueChange = {}, label = "Label", supportingText = "Supporting text")
        // Error state: the supporting text is textCriticalPrimary, while the text and container
        // match the normal field above.
        TextField(value = "Content", onValueChange = {}, label = "Label", supportingText = "Error text", isError = true)
        // Disabled state: text in textDisabled over bgCanvasDisabled, and the field takes no
        // input.
        TextField(value = "Content", onValueChange = {}, label = "Label", enabled = false)
    }
}
