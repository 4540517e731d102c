/*
 * Serializable holder for optional organization name and link strings.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoded input may omit any of them.
 */
@Serializable
data class EnterpriseThemeBranding(
    val organizationName: String? = null,
    val supportUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val termsOfServiceUrl: String? = null,
)
