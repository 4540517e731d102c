package io.element.android.libraries.logging.impl

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.logging.api.LoggingCategory
import io.element.android.libraries.logging.api.LoggingPreferencesService
import io.element.android.libraries.logging.impl.store.LoggingPreferencesStore
import io.element.android.libraries.logging.impl.tree.EnhancedTimberTree
import kotlinx.coroutines.flow.Flow

@Inject
@SingleIn(AppScope::class)
class DefaultLoggingPreferencesService(
    private val loggingPreferencesStore: LoggingPreferencesStore,
    private val buildMeta: BuildMeta,
) : LoggingPreferencesService {

    /**
     * Stays null until setTimberTree is called; changes made before that invalidate no cache.
     */
    private var enhancedTimberTree: EnhancedTimberTree? = null

    /**
     * Sets the EnhancedTimberTree instance to notify of preference changes.
     * This allows proper cache invalidation when preferences are modified.
     */
    fun setTimberTree(tree: EnhancedTimberTree) {
        enhancedTimberTree = tree
    }

    /**
     * Checks if a specific category is enabled for logging.
     * In release builds, always returns false.
     */
    override suspend fun isCategoryEnabled(category: LoggingCategory): Boolean {
        if (buildMeta.buildType == BuildType.RELEASE) {
            return false
        }
        return loggingPreferencesStore.isCategoryEnabled(category)
    }

    /**
     * Observes changes to a category's enabled state via Flow.
     * Note: Does not check build type.
     */
    override fun isCategoryEnabledFlow(category: LoggingCategory): Flow<Boolean> {
        return loggingPreferencesStore.isCategoryEnabledFlow(category)
    }

    /**
     * Sets the enabled state for a specific category.
     * In release builds, this operation is ignored.
     */
    override suspend fun setCategoryEnabled(category: LoggingCategory, enabled: Boolean) {
        if (buildMeta.buildType == BuildType.RELEASE) {
            return
        }
        loggingPreferencesStore.setCategoryEnabled(category, enabled)
        // Invalidates only after the store write, so the tree re-reads the new value rather than
        // keeping a cached decision.
        enhancedTimberTree?.invalidateCache()
    }

    /**
     * Checks if a specific tag should be logged based on its category.
     * A tag matches a category if it matches any of the category's tag patterns.
     * In release builds, and for blank tags, always returns true.
     */
    override suspend fun isTagEnabled(tag: String): Boolean {
        if (buildMeta.buildType == BuildType.RELEASE) {
            // Release builds let every tag through, whatever the stored preferences say.
            return true
        }

        if (tag.isNullOrBlank()) {
            return true
        }

        // Check against all categories to find a match
        for (category in LoggingCategory.entries) {
            // GENERAL is skipped here so any more specific category wins; among the others, the
            // first match in enum declaration order decides, so reordering the entries changes
            // which setting applies.
            if (category != LoggingCategory.GENERAL && tagMatchesCategory(tag, category)) {
                // The matched category's own state is final, with no fallback to GENERAL even when
                // that category is disabled.
                return isCategoryEnabled(category)
            }
        }

        // If no specific category matches, use the GENERAL category as fallback
        if (tagMatchesCategory(tag, LoggingCategory.GENERAL)) {
            return isCategoryEnabled(LoggingCategory.GENERAL)
        }

        // A tag that matches no pattern in any category, GENERAL included, is not logged.
        return false
    }

    /**
     * Gets the current state of all categories.
     * In release builds, returns all false.
     */
    override suspend fun getAllCategoryStates(): Map<LoggingCategory, Boolean> {
        if (buildMeta.buildType == BuildType.RELEASE) {
            // Matches isCategoryEnabled, which reports every category as disabled in release
            // builds.
            return LoggingCategory.entries.associateWith { false }
        }
        return LoggingCategory.entries.associateWith { category ->
            loggingPreferencesStore.isCategoryEnabled(category)
        }
    }

    /**
     * Resets all categories to their default enabled state.
     * In release builds, this operation is ignored.
     */
    override suspend fun resetToDefaults() {
        if (buildMeta.buildType == BuildType.RELEASE) {
            return
        }
        loggingPreferencesStore.resetToDefaults()
        enhancedTimberTree?.invalidateCache()
    }

    /**
     * Helper function to check if a tag matches any pattern in a category.
     * Supports these pattern types:
     * - Wildcard: "*" (matches every tag)
     * - Exact: "TAG" (case-insensitive)
     * - Prefix: "TAG*" (matches tags starting with TAG, case-insensitive)
     * - Suffix: "*TAG" (matches tags ending with TAG, case-insensitive)
     * - Contains: "*TAG*" (matches tags containing TAG, case-insensitive)
     */
    private fun tagMatchesCategory(tag: String, category: LoggingCategory): Boolean {
        return category.tagPatterns.any { pattern ->
            when {
                // "*" must be checked first, because it also starts and ends with "*" and would
                // otherwise reach the contains branch.
                pattern == "*" -> true
                // This has to come before the suffix and prefix branches, which would each strip
                // only one "*". A pattern of "**" leaves an empty search text, and that matches
                // every tag.
                pattern.startsWith("*") && pattern.endsWith("*") -> {
                    // *TAG* - Contains matching (case-insensitive)
                    val searchText = pattern.removeSurrounding("*")
                    // For example, "*Sync*" matches "RoomSyncService".
                    tag.contains(searchText, ignoreCase = true)
                }
                pattern.startsWith("*") -> {
                    // *TAG - Suffix matching (case-insensitive)
                    val suffix = pattern.removePrefix("*")
                    // For example, "*Service" matches "SyncService" but not "ServiceImpl".
                    tag.endsWith(suffix, ignoreCase = true)
                }
                pattern.endsWith("*") -> {
                    // TAG* - Prefix matching (case-insensitive)
                    val prefix = pattern.removeSuffix("*")
                    tag.startsWith(prefix, ignoreCase = true)
                }
                else -> {
                    // TAG - Exact matching (case-insensitive)
                    tag.equals(pattern, ignoreCase = true)
                }
            }
        }
    }

    /**
     * Checks if INFO/WARN logs should always be logged regardless of category settings.
     * In release builds, always returns true (INFO/WARN always allowed).
     */
    override suspend fun shouldAlwaysAllowInfoWarn(): Boolean {
        if (buildMeta.buildType == BuildType.RELEASE) {
            return true
        }
        return loggingPreferencesStore.shouldAlwaysAllowInfoWarn()
    }

    /**
     * Observes changes to the "Always allow INFO/WARN" setting via Flow.
     */
    override fun shouldAlwaysAllowInfoWarnFlow(): Flow<Boolean> {
        return loggingPreferencesStore.shouldAlwaysAllowInfoWarnFlow()
    }

    /**
     * Sets whether INFO/WARN logs should always be logged.
     * In release builds, this operation is ignored.
     */
    override suspend fun setAlwaysAllowInfoWarn(enabled: Boolean) {
        if (buildMeta.buildType == BuildType.RELEASE) {
            return
        }
        loggingPreferencesStore.setAlwaysAllowInfoWarn(enabled)
        enhancedTimberTree?.invalidateCache()
    }
}
