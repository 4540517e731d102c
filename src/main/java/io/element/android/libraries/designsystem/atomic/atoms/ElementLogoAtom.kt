/*
 * Draws the bundled logo centred in a translucent white rounded frame with a white border and a
 * shadow, all sized by an ElementLogoAtomSize. The shadow is blurred where the blur mask filter
 * can be used and is a plain elevation shadow otherwise. The theme chooses the shadow colour and
 * the opacity of the frame. Day and night previews show both fixed sizes with each kind of shadow.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.R
import io.element.android.libraries.designsystem.modifiers.blurredShapeShadow
import io.element.android.libraries.designsystem.modifiers.canUseBlurMaskFilter
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/**
 * The app's bundled logo in its frame of [size]: a translucent white rounded square with a white
 * border, casting a blurred shadow (or a plain one where blurring is not available).
 */
@Composable
fun ElementLogoAtom(
    size: ElementLogoAtomSize,
    modifier: Modifier = Modifier,
    useBlurredShadow: Boolean = canUseBlurMaskFilter(),
    darkTheme: Boolean = !ElementTheme.isLightTheme,
) {
    val shape = RoundedCornerShape(size.cornerRadius)
    val shadowColor = if (darkTheme) size.shadowColorDark else size.shadowColorLight
    // The blurred shadow reaches shadowRadius beyond the frame on every side. For Medium, the
    // 120dp frame grows by 30dp per side to 180dp, with corners of 32 + 30 = 62dp and an 8dp blur.
    val shadow = if (useBlurredShadow) {
        Modifier.blurredShapeShadow(color = shadowColor, cornerRadius = size.cornerRadius, blurRadius = 8.dp, spreadRadius = size.shadowRadius)
    } else {
        // With clip = false the content is not clipped to the frame shape. shadowColor is set only
        // as the ambient colour, so the spot colour keeps its default.
        Modifier.shadow(elevation = size.shadowRadius, shape = shape, clip = false, ambientColor = shadowColor)
    }
    // The shadow comes before the background and border, so it is drawn beneath them. The fill is
    // 20% white in the dark theme and 40% white in the light theme.
    Box(
        modifier = modifier
            .size(size.outerSize)
            .then(shadow)
            .background(Color.White.copy(alpha = if (darkTheme) 0.2f else 0.4f), shape)
            .border(size.borderWidth, Color.White, shape),
        contentAlignment = Alignment.Center,
    ) {
        // The logo has a null content description, so it is treated as decorative.
        Image(
            painter = painterResource(R.drawable.element_logo),
            contentDescription = null,
            modifier = Modifier.size(size.logoSize),
        )
    }
}

@PreviewsDayNight
@Composable
internal fun ElementLogoAtomMediumPreview() = ElementPreview {
    ElementLogoAtom(ElementLogoAtomSize.Medium)
}

@PreviewsDayNight
@Composable
internal fun ElementLogoAtomLargePreview() = ElementPreview {
    ElementLogoAtom(ElementLogoAtomSize.Large)
}

@PreviewsDayNight
@Composable
internal fun ElementLogoAtomMediumNoBlurShadowPreview() = ElementPreview {
    ElementLogoAtom(ElementLogoAtomSize.Medium, useBlurredShadow = false)
}

@PreviewsDayNight
@Composable
internal fun ElementLogoAtomLargeNoBlurShadowPreview() = ElementPreview {
    ElementLogoAtom(ElementLogoAtomSize.Large, useBlurredShadow = false)
}
