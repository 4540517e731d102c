package io.element.android.features.call.impl.utils

import kotlinx.serialization.Serializable

/**
 * The branding payload sent to the call page. The JSON encoder leaves out values equal to a
 * default, so every field the page reads has none.
 */
@Serializable
data class BrandingConfig(
    val logoMark: String?,
    val logoType: String?,
    val showLogo: Boolean,
    val logoMarkWidth: Int,
    val logoMarkHeight: Int,
    val logoTypeWidth: Int,
    val logoTypeHeight: Int,
    val showLogging: Boolean,
)
