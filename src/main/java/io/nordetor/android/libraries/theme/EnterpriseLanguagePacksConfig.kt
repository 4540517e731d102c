/*
 * Serializable language pack settings; baseUrl has no default, so decoding fails without it.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
public data class EnterpriseLanguagePacksConfig(
    val baseUrl: String,
)
