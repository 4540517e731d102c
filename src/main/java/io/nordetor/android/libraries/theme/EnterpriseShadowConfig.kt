package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Enterprise shadow configuration
 * Shadow customization including elevation, color, alpha, and shape
 */
@Serializable
data class EnterpriseShadowConfig(
    val elevation: String? = null,
    val color: String? = null,
    val alpha: Float? = null,
    val shape: String? = null,
)
