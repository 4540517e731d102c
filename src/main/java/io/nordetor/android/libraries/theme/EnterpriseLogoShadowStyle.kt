package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Shadow style configuration
 */
@Serializable
data class EnterpriseLogoShadowStyle(
    val enabled: Boolean? = null,
    val primaryShadow: EnterpriseShadowConfig? = null,
    val secondaryShadow: EnterpriseShadowConfig? = null
)
