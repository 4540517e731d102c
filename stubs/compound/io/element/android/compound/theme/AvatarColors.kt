// Stand-in for the design-token library's avatar colour pair (compound), which is not used here:
// the background of an avatar and the colour of the initial drawn on it.
package io.element.android.compound.theme

import androidx.compose.ui.graphics.Color

data class AvatarColors(
    val background: Color,
    val foreground: Color,
)
