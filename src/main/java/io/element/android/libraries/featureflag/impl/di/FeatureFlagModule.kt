/*
 * Contributes the preferences-backed feature flag provider to the app-wide multibound set of
 * FeatureFlagProvider bindings.
 */
package io.element.android.libraries.featureflag.impl.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ElementsIntoSet
import dev.zacsweers.metro.Provides
import io.element.android.libraries.featureflag.impl.FeatureFlagProvider
import io.element.android.libraries.featureflag.impl.PreferencesFeatureFlagProvider
import kotlin.jvm.JvmStatic

@ContributesTo(AppScope::class)
@BindingContainer
object FeatureFlagModule {
    /**
     * With ElementsIntoSet, each element of the returned set is merged into the injected
     * Set<FeatureFlagProvider>, not bound as one set.
     */
    @JvmStatic
    @Provides
    @ElementsIntoSet
    fun providesFeatureFlagProvider(
        mutableFeatureFlagProvider: PreferencesFeatureFlagProvider
    ): Set<FeatureFlagProvider> = buildSet {
        // This module contributes only this provider.
        add(mutableFeatureFlagProvider)
    }
}
