/*
 * Draws a clickable rounded button whose size, colours and logo image come from the selected
 * domain's theme. The composable collects the domain-change flow, looks up the button entry for
 * the screen context, then finds the cached asset file for light or dark mode. Each visual value
 * is taken from the mode variant first, then the base field, then a fixed default. The private
 * helpers turn dimension and colour strings into Compose values and return null on unparsable
 * text, so the default applies.
 */
package io.element.android.libraries.designsystem.components.button

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeCacheManager
import io.element.android.compound.theme.ElementTheme

/**
 * Provider button whose image, dimensions and colours come from the current domain's theme.
 *
 * The buttonId is the key of the entry in `customizations.screens.onBoarding.buttons`;
 * the entry's `assetId` selects the cached image. Missing values fall back to defaults.
 */
@Composable
fun ThemedProviderLogoButton(
    buttonId: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenContext: String = "onBoarding",
) {
    // The collected value is used only as a remember key, so the config and asset are looked up
    // again after a domain change.
    val domainChange by DomainThemeManager.domainChangeFlow.collectAsState()
    val context      = LocalContext.current
    val isDarkTheme  = !ElementTheme.isLightTheme
    // With no selected domain, the theme and cached assets of DEFAULT_DOMAIN are used.
    val domain       = DomainThemeManager.getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN

    // ── Read button config reactively ──────────────────────────────────────
    val cfg = remember(domainChange, domain, screenContext, buttonId) {
        // Any screenContext other than "onBoarding" gives a null config, so every value uses its
        // default and no image is shown.
        DomainThemeManager.getCurrentThemeForDomain(domain)
            ?.customizations?.screens
            ?.let { screens ->
                when (screenContext) {
                    "onBoarding" -> screens.onBoarding?.buttons?.get(buttonId)
                    else         -> null
                }
            }
    }

    // The assetId in the theme JSON is the cache key
    val assetId   = cfg?.assetId
    // Keyed on isDarkTheme so switching mode loads that mode's cached file; takeIf drops an entry
    // whose file no longer exists on disk.
    val assetFile = remember(context, assetId, domain, isDarkTheme, domainChange) {
        assetId?.let { id ->
            ThemeCacheManager.getInstance(context)
                .getCachedAsset(domain, id, isDarkTheme)
                ?.takeIf { it.exists() }
        }
    }

    // ── Resolve values: mode override → base → fallback ───────────────────
    // The light/dark settings override the button's base fields.
    val modeVariant = if (isDarkTheme) cfg?.dark else cfg?.light

    // The ?: picks a string before parsing, so a variant width of "abc" gives 160.dp even if the
    // base has "150". With no variant width and a base of "150", the result is 150.dp.
    val btnW     = parseDp(modeVariant?.width      ?: cfg?.width)            ?: 160.dp
    val btnH     = parseDp(modeVariant?.height     ?: cfg?.height)           ?: 44.dp
    val imgW     = parseDp(modeVariant?.imageSize?.width  ?: cfg?.imageSize?.width)  ?: 100.dp
    val imgH     = parseDp(modeVariant?.imageSize?.height ?: cfg?.imageSize?.height) ?: 24.dp
    val borderW  = parseDp(modeVariant?.borderWidth ?: cfg?.borderWidth)     ?: 1.5.dp
    val radius   = parseDp(modeVariant?.cornerRadius ?: cfg?.cornerRadius)   ?: 12.dp
    // Android's parser reads strings such as "#RRGGBB" or "#AARRGGBB"; anything it rejects falls
    // back to a default chosen by buttonId.
    val bgColor  = parseColor(modeVariant?.backgroundColor ?: cfg?.backgroundColor)
        ?: defaultBackgroundColor(buttonId)
    val border   = parseColor(modeVariant?.borderColor ?: cfg?.borderColor)
        ?: defaultBorderColor(buttonId)

    // The background and border use the same RoundedCornerShape, so the stroke follows the filled
    // corners.
    Box(
        modifier = modifier
            .width(btnW)
            .height(btnH)
            .background(bgColor, RoundedCornerShape(radius))
            .border(BorderStroke(borderW, border), RoundedCornerShape(radius))
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // With no cached file the button shows only its background and border; there is no
        // placeholder image.
        if (assetFile != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current).data(assetFile).build(),
                contentDescription = null,
                modifier = Modifier.size(imgW, imgH),
            )
        }
    }
}

// ── Helpers ────────────────────────────────────────────────────────────────

private fun parseDp(value: String?): Dp? {
    if (value == null) return null
    // Only one suffix is removed, so " 44dp " gives 44.dp and "12sp" is read as 12.dp. Text that
    // isn't a number gives null.
    return try { value.trim().removeSuffix("dp").removeSuffix("sp").toFloat().dp }
           catch (_: NumberFormatException) { null }
}

private fun parseColor(value: String?): Color? {
    if (value == null) return null
    // The parsed ARGB int is passed directly to Compose's Color constructor.
    return try { Color(AndroidColor.parseColor(value)) }
           catch (_: IllegalArgumentException) { null }
}

private fun defaultBackgroundColor(buttonId: String): Color =
    when (buttonId) {
        "privateLogo" -> Color.Black          // the private logo button is black, all others white
        else        -> Color.White
    }

private fun defaultBorderColor(buttonId: String): Color =
    when (buttonId) {
        "privateLogo" -> Color.White          // the private logo button has a white border, all others orange
        else         -> Color(0xFFFB6C0B)
    }
