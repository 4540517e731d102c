/*
 * Wraps optional call branding in one serializable object, null when absent.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseElementCallCustomizations(
    val branding: EnterpriseElementCallBranding? = null,
)
