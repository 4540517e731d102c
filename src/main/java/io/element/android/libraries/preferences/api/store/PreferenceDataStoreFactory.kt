package io.element.android.libraries.preferences.api.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dev.zacsweers.metro.Inject
import io.element.android.libraries.di.annotations.ApplicationContext
import java.io.File
import androidx.datastore.preferences.core.PreferenceDataStoreFactory as DataStoreFactory

/**
 * Creates a preferences DataStore kept under the app's files directory. DataStore allows one
 * active instance per file, so callers keep the store they get.
 */
@Inject
class PreferenceDataStoreFactory(
    @ApplicationContext private val context: Context,
) {
    fun create(name: String): DataStore<Preferences> =
        DataStoreFactory.create { File(context.filesDir, "datastore/$name.preferences_pb") }
}
