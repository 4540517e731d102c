/*
 * Serializable frame appearance settings: every field is nullable and defaults to null, so keys
 * missing from the input decode as null, while corner radius and border width stay unparsed
 * strings.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class FrameStyle(
    val cornerRadius: String? = null,
    val borderWidth: String? = null,
    val shadowEnabled: Boolean? = null,
    val backgroundOpacity: Float? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
)
