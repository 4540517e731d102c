package io.element.android.libraries.logging.impl.store

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.logging.api.LoggingCategory
import io.element.android.libraries.preferences.api.store.PreferenceDataStoreFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Store for logging preferences.
 * Allows configuring logging by category at runtime.
 */
@SingleIn(AppScope::class)
class LoggingPreferencesStore @Inject constructor(
    preferenceDataStoreFactory: PreferenceDataStoreFactory,
) {
    companion object {
        private const val LOGGING_CATEGORY_PREFIX = "logging_category_"

        /**
         * Absent reads as true in both getters below.
         */
        internal val ALWAYS_ALLOW_INFO_WARN_KEY = booleanPreferencesKey("always_allow_info_warn")
    }

    private val store = preferenceDataStoreFactory.create("logging_preferences")

    /**
     * Stored key is the prefix plus category.key, e.g. key "net" becomes "logging_category_net".
     * Changing either part leaves saved values unread, so categories fall back to their defaults.
     */
    private fun getCategoryKey(category: LoggingCategory) =
        booleanPreferencesKey(LOGGING_CATEGORY_PREFIX + category.key)

    /**
     * Get whether a category is enabled.
     * Returns the stored value if set, otherwise returns the category's default value.
     */
    suspend fun isCategoryEnabled(category: LoggingCategory): Boolean {
        // Reads the current snapshot once. An unset key yields defaultEnabledInDebug.
        return store.data.map { preferences ->
            preferences[getCategoryKey(category)] ?: category.defaultEnabledInDebug
        }.first()
    }

    /**
     * Get whether a category is enabled as a Flow.
     */
    fun isCategoryEnabledFlow(category: LoggingCategory): Flow<Boolean> {
        // Emits again whenever anything in this store changes, not only this category.
        return store.data.map { preferences ->
            preferences[getCategoryKey(category)] ?: category.defaultEnabledInDebug
        }
    }

    /**
     * Set whether a category is enabled.
     */
    suspend fun setCategoryEnabled(category: LoggingCategory, enabled: Boolean) {
        store.edit { preferences ->
            preferences[getCategoryKey(category)] = enabled
        }
    }

    /**
     * Get all category enabled states as a Flow.
     */
    fun getAllCategoryStatesFlow(): Flow<Map<LoggingCategory, Boolean>> {
        // Every LoggingCategory entry gets a value. Unset ones take defaultEnabledInDebug, so the
        // map never lacks a category.
        return store.data.map { preferences ->
            LoggingCategory.entries.associateWith { category ->
                preferences[getCategoryKey(category)] ?: category.defaultEnabledInDebug
            }
        }
    }

    /**
     * Reset all categories to their default values.
     */
    suspend fun resetToDefaults() {
        // One edit, so all removals are applied together.
        store.edit { preferences ->
            LoggingCategory.entries.forEach { category ->
                preferences.remove(getCategoryKey(category))
            }
            // Reset also clears the INFO/WARN override, so it reads as true again, not just the
            // categories.
            preferences.remove(ALWAYS_ALLOW_INFO_WARN_KEY)
        }
    }

    /**
     * Get whether INFO and WARN logs should always be allowed regardless of category filters.
     * Defaults to true.
     */
    suspend fun shouldAlwaysAllowInfoWarn(): Boolean {
        return store.data.map { preferences ->
            preferences[ALWAYS_ALLOW_INFO_WARN_KEY] ?: true
        }.first()
    }

    /**
     * Get whether INFO and WARN logs should always be allowed as a Flow.
     */
    fun shouldAlwaysAllowInfoWarnFlow(): Flow<Boolean> {
        return store.data.map { preferences ->
            preferences[ALWAYS_ALLOW_INFO_WARN_KEY] ?: true
        }
    }

    /**
     * Set whether INFO and WARN logs should always be allowed.
     */
    suspend fun setAlwaysAllowInfoWarn(enabled: Boolean) {
        store.edit { preferences ->
            preferences[ALWAYS_ALLOW_INFO_WARN_KEY] = enabled
        }
    }
}
