/*
 * Holds button color strings; each field defaults to null, so serialized input may omit it.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ButtonColors(
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val borderColor: String? = null,
)
