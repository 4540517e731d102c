package io.element.android.libraries.logging.api

import kotlinx.coroutines.flow.Flow

/**
 * Category settings and the info/warn switch each have a suspend read for a one-off value and a
 * Flow form for observing it.
 */
interface LoggingPreferencesService {
  suspend fun isCategoryEnabled(category: LoggingCategory): Boolean
  fun isCategoryEnabledFlow(category: LoggingCategory): Flow<Boolean>
  suspend fun setCategoryEnabled(category: LoggingCategory, enabled: Boolean)
  suspend fun getAllCategoryStates(): Map<LoggingCategory, Boolean>
  suspend fun resetToDefaults()
  
  // Whether info/warn messages are always allowed
  suspend fun shouldAlwaysAllowInfoWarn(): Boolean
  fun shouldAlwaysAllowInfoWarnFlow(): Flow<Boolean>
  suspend fun setAlwaysAllowInfoWarn(enabled: Boolean)
  
  // Method to check if a tag should be logged
  suspend fun isTagEnabled(tag: String): Boolean
}
