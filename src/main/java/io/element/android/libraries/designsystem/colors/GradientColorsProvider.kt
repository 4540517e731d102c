package io.element.android.libraries.designsystem.colors

import io.element.android.features.enterprise.api.EnterpriseService

/**
 * Gives the design system the enterprise service whose themed palettes hold the gradient colours.
 */
class GradientColorsProvider(val enterpriseService: EnterpriseService)

/** The provider set by the enterprise service, or null before the service is built. */
var gradientColorsProvider: GradientColorsProvider? = null
    private set

fun setGradientColorsProvider(provider: GradientColorsProvider) {
    gradientColorsProvider = provider
}
