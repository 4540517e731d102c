/*
 * Holds six optional Float values, two onboarding gradient opacities and four header gradient
 * offsets, serialized with kotlinx.serialization.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when any of these keys is missing.
 */
@Serializable
data class EnterpriseCustomOpacitySet(
    val gradientOnboardingOpacity1: Float? = null,
    val gradientOnboardingOpacity2: Float? = null,
    val gradientHeaderOffset1: Float? = null,
    val gradientHeaderOffset2: Float? = null,
    val gradientHeaderOffset3: Float? = null,
    val gradientHeaderOffset4: Float? = null,
)
