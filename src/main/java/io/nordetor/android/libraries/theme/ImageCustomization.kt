/*
 * Serializable image styling: every field defaults to null, so input may omit any of them.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ImageCustomization(
    val showFrame: Boolean? = null,
    val frameStyle: FrameStyle? = null,
    val imageSize: DimensionSize? = null,
    val frameSize: DimensionSize? = null,
    val shadowStyle: ShadowStyle? = null,
)
