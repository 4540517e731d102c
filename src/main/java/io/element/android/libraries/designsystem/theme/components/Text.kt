/*
 * Wraps Material 3's Text so screens draw text through the design system, and previews one line in
 * each of several theme typography styles, in both the light and the dark theme.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/**
 * Passes every argument straight to Material 3's Text. A Color.Unspecified colour lets the style's
 * colour, then the ambient content colour, decide. A null textAlign keeps the style's alignment,
 * and style defaults to the ambient LocalTextStyle.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
}

/**
 * Wraps the held lambda `ComposableSingletons$TextKt`.`lambda$_614349058` in ElementPreview with
 * the light theme; the dark preview below passes a different held lambda.
 */
@Preview(group = PreviewGroup.Text)
@Composable
internal fun TextLightPreview() = ElementPreview(darkTheme = false, content = `ComposableSingletons$TextKt`.`lambda$_614349058`)

@Preview(group = PreviewGroup.Text)
@Composable
internal fun TextDarkPreview() = ElementPreview(darkTheme = true, content = `ComposableSingletons$TextKt`.`lambda$1145200918`)

/** One line in each of the theme's text styles. */
@Composable
internal fun ContentToPreview() {
    // Read once so that every line below takes its style from the same typography.
    val typography = ElementTheme.typography
    Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Heading large bold", style = typography.fontHeadingLgBold)
        Text("Heading medium bold", style = typography.fontHeadingMdBold)
        Text("Body large medium", style = typography.fontBodyLgMedium)
        Text("Body large regular", style = typography.fontBodyLgRegular)
        Text("Body medium regular", style = typography.fontBodyMdRegular)
        // Only this line overrides the colour, so the smallest style is also seen in the secondary
        // text colour.
        Text("Body small regular", style = typography.fontBodySmRegular, color = ElementTheme.colors.textSecondary)
    }
}
