/*
 * Serializable holder of two optional font family names, a general one and a heading one, each
 * defaulting to null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseThemeTypography(
    val fontFamily: String? = null,
    val headingFontFamily: String? = null,
)
