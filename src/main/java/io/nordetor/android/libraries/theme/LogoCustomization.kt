/*
 * Serializable logo settings: a required frame flag, with frame style, logo size and frame size
 * optional and defaulting to null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class LogoCustomization(
    val showFrame: Boolean,
    val frameStyle: FrameStyle? = null,
    val logoSize: LogoSize? = null,
    val frameSize: LogoSize? = null
)
