/*
 * Serializable logo record: a required asset id, with optional width and height kept as strings.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseElementCallLogo(
    val assetId: String,
    val width: String? = null,
    val height: String? = null,
)
