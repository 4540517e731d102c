package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Logo size dimensions
 */
@Serializable
data class EnterpriseLogoSize(
    val width: String,
    val height: String
)
