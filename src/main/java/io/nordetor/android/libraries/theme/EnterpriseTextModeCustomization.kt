/*
 * Serializable holder for an optional text color string, which stays null when omitted from input.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseTextModeCustomization(
    val textColor: String? = null
)
