/*
 * Holds serializable background display settings: scale type and alignment as plain strings, plus
 * an opacity value.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundCustomization(
    val scaleType: String,
    val alignment: String,
    val opacity: Float,
)
