package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Icon of a navigation button. Only `type` is required; the other fields are optional.
 */
@Serializable
data class NavigationButtonIcon(
    val type: String,
    val assetId: String? = null,
    val compoundIcon: String? = null,
    val fallbackIcon: String? = null
)
