package io.element.android.libraries.push.impl.store

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.preferences.api.store.PreferenceDataStoreFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The push data of the app, kept in preferences across starts. */
@SingleIn(AppScope::class)
class DefaultPushDataStore @Inject constructor(
    preferenceDataStoreFactory: PreferenceDataStoreFactory,
) {
    private val store = preferenceDataStoreFactory.create("push_store")
    private val pushCounterKey = intPreferencesKey("push_counter")

    /** How many pushes have been received; 0 before the first. */
    val pushCounterFlow: Flow<Int> = store.data.map { preferences -> preferences[pushCounterKey] ?: 0 }

    suspend fun incrementPushCounter() {
        store.edit { preferences -> preferences[pushCounterKey] = (preferences[pushCounterKey] ?: 0) + 1 }
    }
}
