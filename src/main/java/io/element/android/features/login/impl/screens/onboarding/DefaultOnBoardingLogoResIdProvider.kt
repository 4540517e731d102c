/*
 * Gives the login onboarding screen an optional logo by looking up a drawable named
 * onboarding_logo in the app's own package, and registers this lookup as the app-scoped
 * OnBoardingLogoResIdProvider.
 */
package io.element.android.features.login.impl.screens.onboarding

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.element.android.libraries.di.annotations.ApplicationContext

@ContributesBinding(AppScope::class)
@Inject
class DefaultOnBoardingLogoResIdProvider(
    @ApplicationContext private val context: Context,
) : OnBoardingLogoResIdProvider {
    override fun get(): Int? {
        // getIdentifier returns 0 when no such drawable exists, and takeIf turns that 0 into null,
        // so callers get either a real resource id or null.
        return context.resources
            .getIdentifier("onboarding_logo", "drawable", context.packageName)
            .takeIf { it != 0 }
    }
}
