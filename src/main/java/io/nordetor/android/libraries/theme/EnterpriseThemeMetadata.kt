/*
 * Describes a theme; name, description, author and created have no defaults and must be present
 * when decoding, while identity and cacheControl fall back to null.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseThemeMetadata(
    val name: String,
    val description: String,
    val author: String,
    val created: String,
    val identity: String? = null,
    val cacheControl: EnterpriseThemeCacheControl? = null
)
