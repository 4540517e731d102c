/*
 * Serializable pair of light and dark asset entries; neither field has a default, so decoding
 * requires both.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseAssetManifest(
    val light: EnterpriseAssetInfo,
    val dark: EnterpriseAssetInfo
)
