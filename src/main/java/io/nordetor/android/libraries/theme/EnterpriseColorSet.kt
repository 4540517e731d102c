package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * A theme's colour set for one mode, as hex strings. The 28 base tokens are required; the gradient
 * stops and onboarding colours are optional.
 */
@Serializable
data class EnterpriseColorSet(
    val textPrimary: String,
    val textSecondary: String,
    val textPlaceholder: String,
    val textCriticalPrimary: String,
    val textSuccessPrimary: String,
    val textInfoPrimary: String,
    val iconPrimary: String,
    val iconSecondary: String,
    val iconTertiary: String,
    val iconQuaternary: String,
    val iconAccentTertiary: String,
    val iconCriticalPrimary: String,
    val iconSuccessPrimary: String,
    val bgAccentRest: String,
    val bgAccentSelected: String,
    val bgCanvasDefault: String,
    val bgCanvasDisabled: String,
    val bgSubtlePrimary: String,
    val bgSubtleSecondary: String,
    val bgActionPrimaryRest: String,
    val bgActionPrimaryHovered: String,
    val bgActionPrimaryPressed: String,
    val bgActionPrimaryDisabled: String,
    val borderInteractivePrimary: String,
    val borderInteractiveSecondary: String,
    val borderInteractiveHovered: String,
    val borderCriticalPrimary: String,
    val borderSuccessPrimary: String,
    val gradientActionStop1: String? = null,
    val gradientActionStop2: String? = null,
    val gradientActionStop3: String? = null,
    val gradientActionStop4: String? = null,
    val gradientHeaderStop1: String? = null,
    val gradientHeaderStop2: String? = null,
    val gradientHeaderStop3: String? = null,
    val gradientHeaderStop4: String? = null,
    val gradientOnboardingColor1: String? = null,
    val gradientOnboardingColor2: String? = null,
)
