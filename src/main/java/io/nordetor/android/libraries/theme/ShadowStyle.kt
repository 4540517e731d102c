/*
 * Serializable value carrying one flag that turns shadow styling on or off.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ShadowStyle(
    val enabled: Boolean,
)
