/*
 * Groups onboarding customizations by category, each a string-keyed map of its own type.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Maps default to null, so serialized input may omit them.
 */
@Serializable
data class EnterpriseOnBoardingCustomizations(
    val image: Map<String, EnterpriseLogoCustomization>? = null,
    val background: Map<String, EnterpriseBackgroundImageCustomization>? = null,
    val text: Map<String, EnterpriseTextCustomization>? = null,
    val buttons: Map<String, EnterpriseButtonCustomization>? = null,
)
