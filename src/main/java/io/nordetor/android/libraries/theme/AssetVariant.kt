/*
 * Serializable url, hash and size record; decoding fails if any field is missing.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
public data class AssetVariant(
  val url: String,
  val hash: String,
  val size: Long,
)
