/*
 * Pairs a required light string with an optional dark string, null by default.
 */
package io.nordetor.android.libraries.theme

public data class AssetConfig(
  public val light: String,
  public val dark: String? = null,
)
