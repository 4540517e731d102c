/*
 * Serializable branding settings in which every property defaults to null, so keys missing from
 * the input still decode.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ElementCallBrandingCustomization(
    val logo: ElementCallLogoCustomization? = null,
    val logo_text: ElementCallLogoCustomization? = null,
    val showLogo: Boolean? = null,
)
