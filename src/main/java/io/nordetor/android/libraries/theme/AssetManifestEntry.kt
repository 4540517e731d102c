/*
 * Serializable entry holding a required light variant; dark may be omitted and then decodes as
 * null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
public data class AssetManifestEntry(
  val light: AssetVariant,
  val dark: AssetVariant? = null,
)
