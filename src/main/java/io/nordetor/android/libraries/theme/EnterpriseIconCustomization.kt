/*
 * Holds optional enterprise icon styling settings, every one nullable, that kotlinx.serialization
 * can encode and decode.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Because each property defaults to null, input that omits any of these keys still decodes.
 */
@Serializable
data class EnterpriseIconCustomization(
    val assetId: String? = null,
    val iconSize: String? = null,
    val iconShape: String? = null,
    val showFrame: Boolean? = null,
    val frameStyle: EnterpriseFrameStyle? = null,
    val frameSize: String? = null,
    val shadowStyle: EnterpriseIconShadowStyle? = null,
)
