package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Customization for logo
 *
 * @param showFrame   Whether to show a frame around the logo
 * @param frameStyle    Shape and styling of the frame/container
 * @param imageSize     Sizes of the logo image
 * @param frameSize     Sizes of the frame/container
 * @param shadowStyle   Style of the shadow under the logo
 */
@Serializable
data class EnterpriseLogoCustomization(
    val showFrame: Boolean? = null,
    val frameStyle: EnterpriseFrameStyle? = null,
    val imageSize: EnterpriseLogoSize? = null,
    val frameSize: EnterpriseLogoSize? = null,
    val shadowStyle: EnterpriseLogoShadowStyle? = null,
)
