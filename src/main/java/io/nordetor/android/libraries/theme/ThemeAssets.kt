/*
 * Serializable record pairing a base URL and version with string-keyed manifest entries.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ThemeAssets(
    val baseUrl: String,
    val version: String,
    val manifest: Map<String, AssetManifestEntry>,
)
