/*
 * Holds a serializable theme definition: a version, metadata, and light and dark color sets, plus
 * optional sections that default to null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, input that omits any of the first four fields fails to decode, while
 * the defaulted fields may be left out.
 */
@Serializable
data class EnterpriseThemeConfig(
    val version: String,
    val metadata: EnterpriseThemeMetadata,
    val light: EnterpriseThemeColors,
    val dark: EnterpriseThemeColors,
    val assets: EnterpriseThemeAssets? = null,
    val typography: EnterpriseThemeTypography? = null,
    val branding: EnterpriseThemeBranding? = null,
    val customizations: EnterpriseThemeCustomizations? = null,
    val cacheControl: EnterpriseThemeCacheControl? = null,
    val compoundOverrides: CompoundOverrides? = null,
)
