package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes and shadow colours of the logo atom: the frame (outerSize) and the logo inside it. The fixed
 * sizes share the border and the shadow colours.
 */
sealed class ElementLogoAtomSize(
    val outerSize: Dp,
    val logoSize: Dp,
    val cornerRadius: Dp,
    val borderWidth: Dp = 1.dp,
    val logoShadowColorDark: Color = Color(0x66000000),
    val logoShadowColorLight: Color = Color(0x33000000),
    val shadowColorDark: Color = Color(0x80000000),
    val shadowColorLight: Color = Color(0x26000000),
    val shadowRadius: Dp,
) {
    data object Medium : ElementLogoAtomSize(
        outerSize = 120.dp,
        logoSize = 80.dp,
        cornerRadius = 32.dp,
        shadowRadius = 30.dp,
    )

    data object Large : ElementLogoAtomSize(
        outerSize = 160.dp,
        logoSize = 110.dp,
        cornerRadius = 44.dp,
        shadowRadius = 60.dp,
    )
}

/** A size computed from the theme's logo customization. */
class DynamicElementLogoAtomSize(
    outerSize: Dp,
    logoSize: Dp,
    cornerRadius: Dp,
    borderWidth: Dp,
    logoShadowColorLight: Color,
    logoShadowColorDark: Color,
    shadowColorLight: Color,
    shadowColorDark: Color,
    shadowRadius: Dp,
) : ElementLogoAtomSize(
    outerSize = outerSize,
    logoSize = logoSize,
    cornerRadius = cornerRadius,
    borderWidth = borderWidth,
    logoShadowColorDark = logoShadowColorDark,
    logoShadowColorLight = logoShadowColorLight,
    shadowColorDark = shadowColorDark,
    shadowColorLight = shadowColorLight,
    shadowRadius = shadowRadius,
)
