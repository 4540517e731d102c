/*
 * Describes optional, serializable banner settings: a display flag, text fields, two button
 * labels, and string-keyed icon and background maps.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoded input may omit any key and that key stays null.
 */
@Serializable
public data class EnterpriseSecurityBannerCustomizations(
    public val display: Boolean? = null,
    public val title: String? = null,
    public val message: String? = null,
    public val ackButton: String? = null,
    public val nackButton: String? = null,
    public val icons: Map<String, EnterpriseIconCustomization>? = null,
    public val background: Map<String, EnterpriseBackgroundImageCustomization>? = null
)
