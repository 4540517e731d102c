/*
 * Serializable call branding settings; every field defaults to null, so decoding tolerates absent
 * keys.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseElementCallBranding(
    val logo: EnterpriseElementCallLogo? = null,
    val logo_text: EnterpriseElementCallLogo? = null,
    val showLogo: Boolean? = null
)
