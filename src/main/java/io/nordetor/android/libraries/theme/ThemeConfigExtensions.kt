package io.nordetor.android.libraries.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Extension functions for easier theme configuration access
 * and Android-specific resource handling
 */

/**
 * Get navigation button customization for a specific screen and button
 */
fun ThemeConfig.getNavigationButtonCustomization(
    screenId: String,
    buttonId: String
): NavigationButtonCustomization? {
    // Null when either the screen or the button has no entry, so callers can't tell the two cases
    // apart.
    return customizations.screens[screenId]?.navigationButtons?.get(buttonId)
}

/**
 * Check if navigation button should show container
 */
fun ThemeConfig.shouldShowNavigationButtonContainer(
    screenId: String,
    buttonId: String
): Boolean {
    // With no customization the container is shown; only an explicit false hides it.
    return getNavigationButtonCustomization(screenId, buttonId)?.showContainer ?: true
}

/**
 * Get navigation button container color as Compose Color
 */
fun ThemeConfig.getNavigationButtonContainerColor(
    screenId: String,
    buttonId: String
): Color? {
    val colorString = getNavigationButtonCustomization(screenId, buttonId)?.containerColor
    // A set but malformed color string also gives null, just as if no color were configured.
    return colorString?.let { parseColorString(it) }
}

/**
 * Check if navigation button has ripple effect enabled
 */
fun ThemeConfig.isNavigationButtonRippleEnabled(
    screenId: String,
    buttonId: String
): Boolean {
    // Ripple stays on unless the customization explicitly turns it off.
    return getNavigationButtonCustomization(screenId, buttonId)?.rippleEnabled ?: true
}

/**
 * Get navigation button size as Dp
 */
fun ThemeConfig.getNavigationButtonSize(
    screenId: String,
    buttonId: String
): Dp? {
    val sizeString = getNavigationButtonCustomization(screenId, buttonId)?.size
    // An unparseable size gives 0.dp rather than null, because parseDimensionToDp falls back to
    // 0f.
    return sizeString?.let { parseDimensionToDp(it).dp }
}

/**
 * Get navigation button icon customization
 */
fun ThemeConfig.getNavigationButtonIcon(
    screenId: String,
    buttonId: String
): NavigationButtonIcon? {
    return getNavigationButtonCustomization(screenId, buttonId)?.icon
}

/**
 * Get screen customization for a specific screen
 */
fun ThemeConfig.getScreenCustomization(screenId: String): ScreenCustomization? {
    return customizations.screens[screenId]
}

/**
 * Get icon customization from the scalable icon system
 */
fun ThemeConfig.getIconCustomization(screenId: String, iconId: String): IconCustomization? {
    return getScreenCustomization(screenId)?.icons?.get(iconId)
}

/**
 * Get background customization from the scalable background system
 */
fun ThemeConfig.getBackgroundCustomization(screenId: String, backgroundId: String): BackgroundCustomization? {
    return getScreenCustomization(screenId)?.background?.get(backgroundId)
}

/**
 * Get asset manifest entry for any asset (logo, icons, backgrounds, etc.)
 */
fun ThemeConfig.getAssetManifestEntry(assetId: String): AssetManifestEntry? {
    return assets.manifest[assetId]
}

/**
 * Get asset URL for any asset with mode-responsive support
 */
fun ThemeConfig.getAssetUrl(assetId: String, isDark: Boolean): String? {
    val manifestEntry = getAssetManifestEntry(assetId) ?: return null

    // The light variant is used in light mode and also in dark mode when no dark variant exists.
    val modeVariant = if (isDark && manifestEntry.dark != null) {
        manifestEntry.dark
    } else {
        manifestEntry.light
    }

    // Plain concatenation with no separator added, so baseUrl and url must already join correctly.
    return assets.baseUrl + modeVariant.url
}

/**
 * Check if asset has dark mode variant
 */
fun ThemeConfig.hasAssetDarkVariant(assetId: String): Boolean {
    return getAssetManifestEntry(assetId)?.dark != null
}

/**
 * Get set of available asset IDs
 */
fun ThemeConfig.getAvailableAssetIds(): Set<String> {
    return assets.manifest.keys
}

//region Legacy Compatibility (Deprecated)

/**
 * @Deprecated Use getIconCustomization instead
 * Get logo customization for a specific asset - replaced by scalable icon system
 */
@Deprecated("Use getIconCustomization instead", ReplaceWith("getIconCustomization(\"onBoarding\", assetId)"))
fun ThemeConfig.getLogoCustomization(assetId: String): LogoCustomization? {
    // Legacy compatibility - always null
    return null
}

/**
 * @Deprecated Use icon customization instead
 * Check if frame should be shown for an asset - use getIconCustomization(screenId, iconId).showFrame
 */
@Deprecated("Use icon customization instead")
fun ThemeConfig.shouldShowFrame(assetId: String): Boolean {
    // The legacy lookups always read the "onBoarding" screen; icons on other screens are never
    // consulted. A missing entry shows the frame.
    return getIconCustomization("onBoarding", assetId)?.showFrame ?: true
}

/**
 * @Deprecated Use icon customization instead
 * Get frame style for an asset - use getIconCustomization(screenId, iconId).frameStyle
 */
@Deprecated("Use icon customization instead")
fun ThemeConfig.getFrameStyle(assetId: String): FrameStyle? {
    return getIconCustomization("onBoarding", assetId)?.frameStyle
}

/**
 * @Deprecated Use icon customization instead
 * Get logo size for a specific asset - use getIconCustomization(screenId, iconId)
 */
@Deprecated("Use icon customization instead")
fun ThemeConfig.getLogoSize(assetId: String): LogoSize? {
    // Legacy compatibility - always null
    return null
}

/**
 * @Deprecated Use icon customization instead
 * Get frame size for a specific asset - use getIconCustomization(screenId, iconId)
 */
@Deprecated("Use icon customization instead")
fun ThemeConfig.getFrameSize(assetId: String): LogoSize? {
    // Legacy compatibility - always null
    return null
}

/**
 * @Deprecated Use getIconCustomization instead
 * Get all logo asset IDs that have customizations - replaced by scalable icon system
 */
@Deprecated("Use getIconCustomization instead")
fun ThemeConfig.getLogoCustomizationAssetIds(): Set<String> {
    return emptySet() // Legacy compatibility - always empty
}

//endregion

/**
 * Helper function to convert DimensionSize to Compose Dp
 */
fun DimensionSize.toDp(): Pair<Dp, Dp> {
    val width = parseDimensionToDp(this.width).dp
    val height = parseDimensionToDp(this.height).dp
    return Pair(width, height)
}

/**
 * Helper function to convert LogoSize to Compose Dp
 */
@Deprecated("Use DimensionSize.toDp() instead")
fun LogoSize.toDp(): Pair<Dp, Dp> {
    val width = parseDimensionToDp(this.width).dp
    val height = parseDimensionToDp(this.height).dp
    return Pair(width, height)
}

/**
 * Helper function to parse dimension strings to Float values
 */
fun parseDimensionToDp(dimension: String): Float {
    return try {
        val cleanDimension = dimension.trim()
        when {
            // Only a "dp" suffix is stripped. For example, "24dp" and "24" both give 24f, while
            // "24px" fails parsing and gives 0f.
            cleanDimension.endsWith("dp", ignoreCase = true) -> {
                cleanDimension.substring(0, cleanDimension.length - 2).toFloat()
            }
            else -> {
                // Default to dp if no unit specified
                cleanDimension.toFloat()
            }
        }
    } catch (e: NumberFormatException) {
        // Any invalid number yields a zero size rather than an error.
        0f // Default fallback
    }
}

/**
 * Helper function to parse hex color strings to Compose Color
 */
fun parseColorString(colorString: String): Color? {
    return try {
        when {
            // Only "transparent" and "#" hex forms are accepted. Named colors and strings without
            // "#" give null.
            colorString.equals("transparent", ignoreCase = true) -> Color.Transparent
            colorString.startsWith("#") -> {
                val hex = colorString.substring(1)
                when (hex.length) {
                    // Six digits are treated as opaque by prefixing FF alpha. For example,
                    // "#1A2B3C" becomes "#FF1A2B3C".
                    6 -> Color(android.graphics.Color.parseColor("#FF$hex"))
                    // Eight digits are read as AARRGGBB, alpha first. Other lengths, such as
                    // "#FFF", give null.
                    8 -> Color(android.graphics.Color.parseColor("#$hex"))
                    else -> null
                }
            }
            else -> null
        }
    } catch (e: Exception) {
        // Non-hex digits make parseColor throw; that becomes null instead of crashing.
        null
    }
}
