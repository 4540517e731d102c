/*
 * Bundles optional screen theme overrides, mostly string-keyed maps of element customizations, for
 * kotlinx.serialization.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so input omitting any section still decodes.
 */
@Serializable
data class ScreenCustomization(
    val image: Map<String, ImageCustomization>? = null,
    val icons: Map<String, IconCustomization>? = null,
    val background: Map<String, BackgroundCustomization>? = null,
    val navigationButtons: Map<String, NavigationButtonCustomization>? = null,
    val branding: ElementCallBrandingCustomization? = null,
    val buttons: Map<String, ButtonCustomization>? = null,
)
