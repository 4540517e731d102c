/*
 * Keeps feature flags as booleans in one preference store: reads come out as flows and writes are
 * suspending edits.
 */
package io.element.android.libraries.featureflag.impl

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.preferences.api.store.PreferenceDataStoreFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Feature flags set at run time, kept in preferences across starts. */
@SingleIn(AppScope::class)
class PreferencesFeatureFlagProvider @Inject constructor(
    preferenceDataStoreFactory: PreferenceDataStoreFactory,
) : FeatureFlagProvider {
    /**
     * One store named "feature_flags" holds every flag, each under a boolean key named after the
     * flag.
     */
    private val store = preferenceDataStoreFactory.create("feature_flags")

    override fun isFeatureEnabledFlow(key: String): Flow<Boolean?> {
        // Emits null for a key that was never set. The flow emits again after any edit to the
        // store, even one to another key.
        return store.data.map { preferences -> preferences[booleanPreferencesKey(key)] }
    }

    suspend fun setFeatureEnabled(key: String, enabled: Boolean) {
        // Suspends until the edit is written; flows from isFeatureEnabledFlow then emit the new
        // value.
        store.edit { preferences -> preferences[booleanPreferencesKey(key)] = enabled }
    }
}
