package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Enterprise text customization configuration
 * Text color with optional light and dark mode overrides
 */
@Serializable
data class EnterpriseTextCustomization(
    val textColor: String? = null,
    val light: EnterpriseTextModeCustomization? = null,
    val dark: EnterpriseTextModeCustomization? = null
)
