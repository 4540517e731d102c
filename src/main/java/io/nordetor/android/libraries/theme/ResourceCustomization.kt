/*
 * Serializable holder for one required asset identifier string.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ResourceCustomization(
    val assetId: String,
)
