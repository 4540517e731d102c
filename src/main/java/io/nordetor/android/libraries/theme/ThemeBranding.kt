package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/** Optional branding metadata attached to a theme. */
@Serializable
public data class ThemeBranding(
    val organizationName: String? = null,
    val supportUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val termsOfServiceUrl: String? = null,
)
