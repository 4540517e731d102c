package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/** Cache hints for theme consumers. */
@Serializable
public data class ThemeCacheControl(
    val maxAge: String,
)
