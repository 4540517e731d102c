/*
 * Lays a theme over a base theme's customizations. Missing resources and packs are taken from the
 * base, and the onboarding maps are combined key by key.
 */
package io.nordetor.android.libraries.theme

// Keeps this theme's customizations, falling back to the base theme's resources and packs
// and merging the onboarding screen maps with the base ones.
fun EnterpriseThemeConfig.withLocalExtensionsFrom(
    base: EnterpriseThemeConfig?,
): EnterpriseThemeConfig {
    // Without base customizations there is nothing to inherit, so the theme is returned unchanged.
    val baseCustomizations = base?.customizations ?: return this
    val baseScreens = baseCustomizations.screens
    val incomingCustomizations = customizations

    // Missing incoming customizations or screens start from empty defaults, so the base onboarding
    // can still be attached.
    return copy(
        customizations = (incomingCustomizations ?: EnterpriseThemeCustomizations()).copy(
            screens = (incomingCustomizations?.screens ?: EnterpriseScreenCustomizations()).copy(
                onBoarding = customizations?.screens?.onBoarding.mergeWith(baseScreens?.onBoarding),
            ),
            resources = incomingCustomizations?.resources ?: baseCustomizations.resources,
            packs = incomingCustomizations?.packs ?: baseCustomizations.packs,
        ),
    )
}

/**
 * If either side is null, the other is returned; when both exist, each of the four maps is merged
 * on its own.
 */
private fun EnterpriseOnBoardingCustomizations?.mergeWith(
    base: EnterpriseOnBoardingCustomizations?,
): EnterpriseOnBoardingCustomizations? =
    if (this == null) {
        base
    } else if (base == null) {
        this
    } else {
        copy(
            image = image.mergeWith(base.image),
            background = background.mergeWith(base.background),
            text = text.mergeWith(base.text),
            buttons = buttons.mergeWith(base.buttons),
        )
    }

/**
 * Keys in this map override the base: base {a=1, b=2} with this {b=3} gives {a=1, b=3}.
 */
private fun <T> Map<String, T>?.mergeWith(base: Map<String, T>?): Map<String, T>? =
    when {
        this == null -> base
        base == null -> this
        else -> base + this
    }
