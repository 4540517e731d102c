/*
 * Groups three optional string-keyed maps of icon, background-image and navigation-button
 * customizations into one kotlinx-serializable value.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Each map defaults to null, so decoded input may omit any field.
 */
@Serializable
data class EnterpriseChooseAccountProviderCustomizations(
    val icons: Map<String, EnterpriseIconCustomization>? = null,
    val background: Map<String, EnterpriseBackgroundImageCustomization>? = null,
    val navigationButtons: Map<String, EnterpriseNavigationButtonCustomization>? = null
)
