/*
 * Serializable record naming one asset by its required string id.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseResourceMapping(
    val assetId: String,
)
