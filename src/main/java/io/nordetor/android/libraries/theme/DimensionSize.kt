/*
 * Holds a width and height as strings; decoding requires both fields, since neither has a default.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class DimensionSize(
    val width: String,
    val height: String,
)
