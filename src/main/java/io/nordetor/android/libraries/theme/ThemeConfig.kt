/*
 * Holds one theme's settings as a kotlinx.serialization data class, with separate light and dark
 * color sets.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Only typography and branding have defaults, so decoding fails if any other property is absent.
 */
@Serializable
data class ThemeConfig(
    val version: String,
    val metadata: ThemeMetadata,
    val light: ThemeColors,
    val dark: ThemeColors,
    val assets: ThemeAssets,
    val typography: ThemeTypography? = null,
    val branding: ThemeBranding? = null,
    val customizations: ThemeCustomizations,
)
