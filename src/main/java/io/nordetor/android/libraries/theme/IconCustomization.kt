/*
 * Serializable icon styling: assetId and iconSize must be present, while both frame fields default
 * to null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class IconCustomization(
    val assetId: String,
    val iconSize: String,
    val showFrame: Boolean? = null,
    val frameStyle: FrameStyle? = null,
)
