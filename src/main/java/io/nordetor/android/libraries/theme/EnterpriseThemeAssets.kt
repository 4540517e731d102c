/*
 * Serializable theme asset record with required base URL, version and string-keyed map of asset
 * manifests.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseThemeAssets(
    val baseUrl: String,
    val version: String,
    val manifest: Map<String, EnterpriseAssetManifest>
)
