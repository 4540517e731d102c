/*
 * Serializable data holder for a required color map and an optional one; the null default lets
 * decoded input omit customColors.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ThemeColors(
    val colors: Map<String, String>,
    val customColors: Map<String, String>? = null
)
