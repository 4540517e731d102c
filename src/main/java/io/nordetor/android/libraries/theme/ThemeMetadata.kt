package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Theme metadata.
 */
@Serializable
data class ThemeMetadata(
    val name: String,
    val description: String,
    val author: String,
    val created: String,
    val identity: String? = null,
    val cacheControl: ThemeCacheControl? = null,
)
