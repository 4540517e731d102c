package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Per-button customization.
 */
@Serializable
data class NavigationButtonCustomization(
    val containerColor: String? = null,
    val showContainer: Boolean? = null,
    val rippleEnabled: Boolean? = null,
    val size: String? = null,
    val icon: NavigationButtonIcon? = null
)
