/*
 * Serializable frame style in which every field defaults to null, so decoded input may leave out
 * any key.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseFrameStyle(
    val cornerRadius: String? = null,
    val borderWidth: String? = null,
    val shadowEnabled: Boolean? = null,
    val backgroundOpacity: Float? = null,
)
