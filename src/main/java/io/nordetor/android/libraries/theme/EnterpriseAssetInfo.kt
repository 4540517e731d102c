/*
 * Serializable value holding one asset's url, hash and size for kotlinx.serialization.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseAssetInfo(
    val url: String,
    val hash: String,
    val size: Long
)
