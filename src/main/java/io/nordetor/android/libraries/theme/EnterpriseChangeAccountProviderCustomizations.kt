/*
 * Bundles three optional string-keyed maps of icon, background and navigation button
 * customizations for kotlinx.serialization; a missing map decodes as null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseChangeAccountProviderCustomizations(
    val icons: Map<String, EnterpriseIconCustomization>? = null,
    val background: Map<String, EnterpriseBackgroundImageCustomization>? = null,
    val navigationButtons: Map<String, EnterpriseNavigationButtonCustomization>? = null,
)
