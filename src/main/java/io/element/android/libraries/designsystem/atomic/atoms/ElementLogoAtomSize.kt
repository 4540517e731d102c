package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes and shadow colours of the logo atom: the frame (outerSize) and the logo inside it. */
sealed class ElementLogoAtomSize(
    val outerSize: Dp,
    val logoSize: Dp,
    val cornerRadius: Dp,
    val borderWidth: Dp,
    val logoShadowColorDark: Color,
    val logoShadowColorLight: Color,
    val shadowColorDark: Color,
    val shadowColorLight: Color,
    val shadowRadius: Dp,
) {
    data object Medium : ElementLogoAtomSize(
        outerSize = 120.dp,
        logoSize = 80.dp,
        cornerRadius = 32.dp,
        borderWidth = 1.dp,
        logoShadowColorDark = Color(0x66000000),
        logoShadowColorLight = Color(0x33000000),
        shadowColorDark = Color(0x80000000),
        shadowColorLight = Color(0x26000000),
        shadowRadius = 30.dp,
    )

    data object Large : ElementLogoAtomSize(
        outerSize = 160.dp,
        logoSize = 110.dp,
        cornerRadius = 44.dp,
        borderWidth = 1.dp,
        logoShadowColorDark = Color(0x66000000),
        logoShadowColorLight = Color(0x33000000),
        shadowColorDark = Color(0x80000000),
        shadowColorLight = Color(0x26000000),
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
