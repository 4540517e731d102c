/*
 * Wraps the Material 3 Icon. Unless a tint is given, the icon is drawn in the theme's primary icon
 * colour rather than the surrounding content colour. The image, description and modifier are
 * passed straight through.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.compound.theme.ElementTheme

@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = ElementTheme.colors.iconPrimary,
) {
    androidx.compose.material3.Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
