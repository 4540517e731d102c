/*
 * Serializable width and height pair, with both values stored as strings.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class LogoSize(
    val width: String,
    val height: String
)
