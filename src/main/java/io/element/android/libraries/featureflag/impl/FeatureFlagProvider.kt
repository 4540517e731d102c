package io.element.android.libraries.featureflag.impl

import kotlinx.coroutines.flow.Flow

/** A source of feature flags; the app graph holds the set of all providers. */
interface FeatureFlagProvider {
    /** Whether the flag [key] is on, or null while this provider does not set it. */
    fun isFeatureEnabledFlow(key: String): Flow<Boolean?>
}
