/*
 * Groups four optional string-keyed maps of icon, background image, navigation button and button
 * customizations, decoded and encoded with kotlinx.serialization.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so serialized input that omits a field still decodes.
 */
@Serializable
public data class EnterpriseLoginPasswordCustomizations(
    val icons: Map<String, EnterpriseIconCustomization>? = null,
    val background: Map<String, EnterpriseBackgroundImageCustomization>? = null,
    val navigationButtons: Map<String, EnterpriseNavigationButtonCustomization>? = null,
    val buttons: Map<String, EnterpriseButtonCustomization>? = null,
)
