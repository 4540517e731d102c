package io.nordetor.android.libraries.theme

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Builds EnterpriseColorSet values from theme JSON and supplies a built-in light and dark theme.
 */
class ThemeDownloader {

    /**
     * A fallback applies only when a key is absent. A present value must be a JSON primitive:
     * jsonPrimitive throws IllegalArgumentException for an object or array, which aborts the whole
     * set. Values are not checked as hex colors; a number such as 12 comes through as the text
     * "12".
     */
    private fun parseColorSet(colorsObj: JsonObject): EnterpriseColorSet {
        // These fallbacks differ from the createDefaultTheme palette. A partial JSON set mixes its
        // own values with these plainer ones, such as #000000 for textPrimary rather than #1C1B1F.
        // An empty object yields all 28 fallbacks with every gradient stop null.
        return EnterpriseColorSet(
            // Text colors
            textPrimary = colorsObj["textPrimary"]?.jsonPrimitive?.content ?: "#000000",
            textSecondary = colorsObj["textSecondary"]?.jsonPrimitive?.content ?: "#666666",
            textPlaceholder = colorsObj["textPlaceholder"]?.jsonPrimitive?.content ?: "#999999",
            textCriticalPrimary = colorsObj["textCriticalPrimary"]?.jsonPrimitive?.content ?: "#FF0000",
            textSuccessPrimary = colorsObj["textSuccessPrimary"]?.jsonPrimitive?.content ?: "#00FF00",
            textInfoPrimary = colorsObj["textInfoPrimary"]?.jsonPrimitive?.content ?: "#0000FF",

            // Icon colors
            iconPrimary = colorsObj["iconPrimary"]?.jsonPrimitive?.content ?: "#000000",
            iconSecondary = colorsObj["iconSecondary"]?.jsonPrimitive?.content ?: "#666666",
            iconTertiary = colorsObj["iconTertiary"]?.jsonPrimitive?.content ?: "#999999",
            iconQuaternary = colorsObj["iconQuaternary"]?.jsonPrimitive?.content ?: "#CCCCCC",
            iconAccentTertiary = colorsObj["iconAccentTertiary"]?.jsonPrimitive?.content ?: "#6750A4",
            iconCriticalPrimary = colorsObj["iconCriticalPrimary"]?.jsonPrimitive?.content ?: "#FF0000",
            iconSuccessPrimary = colorsObj["iconSuccessPrimary"]?.jsonPrimitive?.content ?: "#00FF00",

            // Background colors
            bgAccentRest = colorsObj["bgAccentRest"]?.jsonPrimitive?.content ?: "#6750A4",
            bgAccentSelected = colorsObj["bgAccentSelected"]?.jsonPrimitive?.content ?: "#6750A4",
            bgCanvasDefault = colorsObj["bgCanvasDefault"]?.jsonPrimitive?.content ?: "#FFFFFF",
            bgCanvasDisabled = colorsObj["bgCanvasDisabled"]?.jsonPrimitive?.content ?: "#F5F5F5",
            bgSubtlePrimary = colorsObj["bgSubtlePrimary"]?.jsonPrimitive?.content ?: "#F5F5F5",
            bgSubtleSecondary = colorsObj["bgSubtleSecondary"]?.jsonPrimitive?.content ?: "#EEEEEE",
            bgActionPrimaryRest = colorsObj["bgActionPrimaryRest"]?.jsonPrimitive?.content ?: "#6750A4",
            bgActionPrimaryHovered = colorsObj["bgActionPrimaryHovered"]?.jsonPrimitive?.content ?: "#7F67BE",
            bgActionPrimaryPressed = colorsObj["bgActionPrimaryPressed"]?.jsonPrimitive?.content ?: "#4F378B",
            bgActionPrimaryDisabled = colorsObj["bgActionPrimaryDisabled"]?.jsonPrimitive?.content ?: "#CCCCCC",

            // Border colors
            borderInteractivePrimary = colorsObj["borderInteractivePrimary"]?.jsonPrimitive?.content ?: "#6750A4",
            borderInteractiveSecondary = colorsObj["borderInteractiveSecondary"]?.jsonPrimitive?.content ?: "#999999",
            borderInteractiveHovered = colorsObj["borderInteractiveHovered"]?.jsonPrimitive?.content ?: "#7F67BE",
            borderCriticalPrimary = colorsObj["borderCriticalPrimary"]?.jsonPrimitive?.content ?: "#FF0000",
            borderSuccessPrimary = colorsObj["borderSuccessPrimary"]?.jsonPrimitive?.content ?: "#00FF00",

            // Gradient colors
            gradientActionStop1 = colorsObj["gradientActionStop1"]?.jsonPrimitive?.content,
            gradientActionStop2 = colorsObj["gradientActionStop2"]?.jsonPrimitive?.content,
            gradientActionStop3 = colorsObj["gradientActionStop3"]?.jsonPrimitive?.content,
            gradientActionStop4 = colorsObj["gradientActionStop4"]?.jsonPrimitive?.content
        )
    }

    /**
     * The light and dark sets give values for the same 28 keys: 6 text, 7 icon, 10 background and
     * 5 border. Neither passes any gradient stop. A key added to EnterpriseColorSet needs a value
     * in both sets here and a fallback in parseColorSet.
     */
    private fun createDefaultTheme() = EnterpriseThemeConfig(
        version = "1.0",
        metadata = EnterpriseThemeMetadata(
            name = "Element X Default Theme",
            description = "Default Element X theme for messenger.example",
            organization = "Element Team",
            lastUpdated = "2025-01-08T00:00:00Z"
        ),
        colors = EnterpriseThemeColors(
            EnterpriseColorSet(
                textPrimary = "#1C1B1F",
                textSecondary = "#49454F",
                textPlaceholder = "#73777F",
                textCriticalPrimary = "#B3261E",
                textSuccessPrimary = "#1D8348",
                textInfoPrimary = "#0F4C75",
                iconPrimary = "#1C1B1F",
                iconSecondary = "#49454F",
                iconTertiary = "#73777F",
                iconQuaternary = "#CAC4D0",
                iconAccentTertiary = "#6750A4",
                iconCriticalPrimary = "#B3261E",
                iconSuccessPrimary = "#1D8348",
                bgAccentRest = "#6750A4",
                bgAccentSelected = "#6750A4",
                bgCanvasDefault = "#FFFBFE",
                bgCanvasDisabled = "#F7F2FA",
                bgSubtlePrimary = "#F7F2FA",
                bgSubtleSecondary = "#E7E0EC",
                bgActionPrimaryRest = "#6750A4",
                bgActionPrimaryHovered = "#7F67BE",
                bgActionPrimaryPressed = "#4F378B",
                bgActionPrimaryDisabled = "#E7E0EC",
                borderInteractivePrimary = "#6750A4",
                borderInteractiveSecondary = "#79747E",
                borderInteractiveHovered = "#7F67BE",
                borderCriticalPrimary = "#B3261E",
                borderSuccessPrimary = "#1D8348"
            )
        ),
        darkColors = EnterpriseThemeColors(
            EnterpriseColorSet(
                textPrimary = "#E6E1E5",
                textSecondary = "#CAC4D0",
                textPlaceholder = "#938F99",
                textCriticalPrimary = "#F2B8B5",
                textSuccessPrimary = "#A8E6CF",
                textInfoPrimary = "#B3D9FF",
                iconPrimary = "#E6E1E5",
                iconSecondary = "#CAC4D0",
                iconTertiary = "#938F99",
                iconQuaternary = "#49454F",
                iconAccentTertiary = "#D0BCFF",
                iconCriticalPrimary = "#F2B8B5",
                iconSuccessPrimary = "#A8E6CF",
                bgAccentRest = "#D0BCFF",
                bgAccentSelected = "#D0BCFF",
                bgCanvasDefault = "#141218",
                bgCanvasDisabled = "#211F26",
                bgSubtlePrimary = "#211F26",
                bgSubtleSecondary = "#2B2930",
                bgActionPrimaryRest = "#D0BCFF",
                bgActionPrimaryHovered = "#E8DEF8",
                bgActionPrimaryPressed = "#B69DF8",
                bgActionPrimaryDisabled = "#2B2930",
                borderInteractivePrimary = "#D0BCFF",
                borderInteractiveSecondary = "#938F99",
                borderInteractiveHovered = "#E8DEF8",
                borderCriticalPrimary = "#F2B8B5",
                borderSuccessPrimary = "#A8E6CF"
            )
        )
    )

}
