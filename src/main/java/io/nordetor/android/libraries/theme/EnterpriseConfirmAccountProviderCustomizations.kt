/*
 * Groups four optional string-keyed maps of icon, background image, navigation button and button
 * customizations into one serializable value.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Each map defaults to null, so kotlinx.serialization can decode input that omits any of these
 * fields.
 */
@Serializable
data class EnterpriseConfirmAccountProviderCustomizations(
    val icons: Map<String, EnterpriseIconCustomization>? = null,
    val background: Map<String, EnterpriseBackgroundImageCustomization>? = null,
    val navigationButtons: Map<String, EnterpriseNavigationButtonCustomization>? = null,
    val buttons: Map<String, EnterpriseButtonCustomization>? = null
)
