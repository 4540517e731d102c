/*
 * Serializable logo entry: decoding fails without assetId, while width and height default to null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ElementCallLogoCustomization(
    val assetId: String,
    val width: String? = null,
    val height: String? = null,
)
