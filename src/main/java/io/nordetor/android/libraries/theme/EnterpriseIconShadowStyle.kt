/*
 * Serializable icon shadow settings whose fields decode as null when missing from input.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
public data class EnterpriseIconShadowStyle(
    val enabled: Boolean? = null,
    val primaryShadow: EnterpriseShadowConfig? = null,
)
