/*
 * Draws a letter avatar as a sized Box filled with the given shape and background colour, with a
 * centred Text whose font size scales with the box. The accessibility label is set on the Box, and
 * only when one is given.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import io.element.android.compound.theme.AvatarColors
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text

/** An avatar without a picture: text (an initial) in colors.foreground on colors.background. */
@Composable
internal fun TextAvatar(
    text: String,
    size: Dp,
    colors: AvatarColors,
    contentDescription: String?,
    avatarShape: Shape,
    modifier: Modifier = Modifier,
) {
    // The font size is half the side, converted from dp to sp through the current density, so 36dp
    // gives an 18dp-high font. Converting from dp means the user's font scale cancels out, and the
    // letter keeps its proportion to the box.
    val fontSize = with(LocalDensity.current) { (size / 2).toSp() }
    Box(
        modifier = modifier
            .size(size)
            .background(colors.background, avatarShape)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        // The style sets only fontSize; the colour is passed on its own from colors.foreground.
        Text(text = text, color = colors.foreground, style = androidx.compose.ui.text.TextStyle(fontSize = fontSize))
    }
}

// The preview draws the holder's lambda, as the compiler would have generated it from here.
@PreviewsDayNight
@Composable
internal fun TextAvatarPreview() = ElementPreview(content = `ComposableSingletons$TextAvatarKt`.`getLambda$_1084352569$designsystem_debug`())
