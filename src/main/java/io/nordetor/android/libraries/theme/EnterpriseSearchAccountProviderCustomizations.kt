/*
 * Holds optional string-keyed maps of icon, background and navigation button customizations for
 * kotlinx.serialization.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Each map defaults to null, so input that leaves a field out still decodes.
 */
@Serializable
data class EnterpriseSearchAccountProviderCustomizations(
    val icons: Map<String, EnterpriseIconCustomization>? = null,
    val background: Map<String, EnterpriseBackgroundImageCustomization>? = null,
    val navigationButtons: Map<String, EnterpriseNavigationButtonCustomization>? = null,
)
