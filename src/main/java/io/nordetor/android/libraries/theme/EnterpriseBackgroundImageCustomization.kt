/*
 * Holds optional background image settings for kotlinx.serialization; every field defaults to
 * null, so omitted keys still decode.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseBackgroundImageCustomization(
    val scaleType: String? = null,
    val opacity: Float? = null,
    val alignment: String? = null,
)
