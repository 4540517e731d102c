/*
 * Bundles optional color, custom color and custom opacity sets into one theme value.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input that leaves out any set.
 */
@Serializable
data class EnterpriseThemeColors(
    val colors: EnterpriseColorSet? = null,
    val customColors: EnterpriseCustomColorSet? = null,
    val customOpacity: EnterpriseCustomOpacitySet? = null
)
