package io.nordetor.android.libraries.theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Refreshes a domain's cached theme and language packs, persisting through the cache manager.
 */
internal class ThemeDownloader(
    private val cacheManager: ThemeCacheManager
) {
    companion object {
        private const val TAG = "01-Theme"
    }

    // Background coroutine scope for non-blocking operations
    private val backgroundScope = CoroutineScope(Dispatchers.IO)

    /**
     * Background refresh with complete asset cycle restart:
     * 1. Check if theme has changed (version)
     * 2. If expired: reset all asset timestamps for a fresh cycle
     * 3. If outdated: download new theme version (or reuse existing if same version)
     * 4. Ensure all assets are downloaded and functional
     */
    private suspend fun refreshThemeInBackground(domain: String, currentTheme: EnterpriseThemeConfig) {
        try {
            Timber.tag(TAG).d("Background refresh started for domain: $domain")

            // Temporary fallback theme: only refresh from the CDN if a newer version exists
            if (DomainThemeManager.isTemporaryFallback(domain)) {
                // A temporary fallback skips the expiry reset and the re-save below; it returns
                // whatever the CDN check finds.
                refreshFromCdnIfNewer(domain, currentTheme.version)
                return
            }

            // Step 1: Check if assets are expired and need fresh cycle
            val assetsExpired = cacheManager.areAssetsExpired(domain, currentTheme)
            // Timestamps are reset before the version check, so the reset applies whether or not a
            // new version follows.
            if (assetsExpired) {
                Timber.tag(TAG).d("Assets expired for $domain, resetting timestamps and checking for theme updates")

                // Step 2: Reset all asset timestamps for a fresh cycle
                val resetCount = cacheManager.resetAssetTimestamps(domain)
                Timber.tag(TAG).d("Reset timestamps for $resetCount assets in domain: $domain")
            }

            // Step 3: Check if we need a new theme version
            val needsUpdate = checkForVersionUpdate(domain, currentTheme.version)

            if (!needsUpdate) {
                // Step 4a: No new version available - timestamps may already have been reset above.
                if (assetsExpired) {
                    Timber.tag(TAG).d("Assets were expired but theme version is current - timestamps reset, no download needed")
                } else {
                    Timber.tag(TAG).d("No theme update needed and assets are fresh")
                }
                // The current theme is saved even when unchanged.
                cacheManager.saveTheme(domain, currentTheme)
                return
            }

            // Step 5: Newer version available - download fresh theme
            Timber.tag(TAG).d("Newer version detected for $domain, downloading fresh theme")
            val newTheme = loadThemeFromCDN(domain)
            // A null download or one whose version equals the current one is treated as no update;
            // the current theme is re-saved and nothing else changes.
            if (newTheme == null || newTheme.version == currentTheme.version) {
                Timber.tag(TAG).d("Theme version unchanged, no asset re-download needed")
                cacheManager.saveTheme(domain, currentTheme)
                return
            }

            Timber.tag(TAG).d("Theme updated: ${newTheme.metadata.name} v${newTheme.version} (was v${currentTheme.version})")

            // Step 6: Save updated theme
            cacheManager.saveTheme(domain, newTheme)

            // Step 7: Refresh dynamic language packs for the new theme version
            refreshLanguagePacksInBackground(domain, newTheme, force = true)

            // Step 8: Update current theme and trigger recomposition
            DomainThemeManager.updateCachedTheme(domain, newTheme)
            ensureThemeAssetsAvailable(domain, newTheme)
            // The change signal fires only after the cached theme is replaced and its assets are
            // ensured.
            DomainThemeManager.triggerDomainChange()
            Timber.tag(TAG).d("Updated current theme and triggered recomposition")
        } catch (e: Exception) {
            // Any failure is only logged; the theme already in use stays active.
            Timber.tag(TAG).d("Background refresh error for $domain: ${e.message}")
            // Keep using current theme - background refresh failed
        }
    }

    /**
     * Refresh language packs in background
     */
    private suspend fun refreshLanguagePacksInBackground(domain: String, theme: EnterpriseThemeConfig, force: Boolean = false) {
        val manager = ThemeLanguagePackManager.getInstance(cacheManager.context)
        manager.refreshFromCdn(domain, theme, forceRefresh = force)
    }

    /**
     * Refresh language packs if needed for current theme
     */
    private fun refreshLanguagePacksIfNeeded(domain: String, theme: EnterpriseThemeConfig) {
        val manager = ThemeLanguagePackManager.getInstance(cacheManager.context)

        if (manager.needsCdnRefresh(domain, theme)) {
            // Runs on the IO scope without waiting, so this method returns before the refresh
            // finishes.
            backgroundScope.launch {
                refreshLanguagePacksInBackground(domain, theme, force = false)
            }
        }
    }
}
