/*
 * Holds optional serializable font family names for body and heading text.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ThemeTypography(
    val fontFamily: String? = null,
    val headingFontFamily: String? = null,
)
