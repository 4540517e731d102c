package io.nordetor.android.libraries.theme

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

// This file shows part of the ThemeDownloader class. This part holds the scheduled CDN refresh
// for a domain: it checks for a newer version, downloads the theme when one exists, and keeps
// the cached theme otherwise.
// Members used here, declared in other parts:
//   private suspend fun ensureThemeAssetsAvailable(domain: String, theme: EnterpriseThemeConfig)
//   suspend fun loadThemeFromCDN(domain: String): EnterpriseThemeConfig?
//   suspend fun checkForVersionUpdate(domain: String, currentVersion: String): Boolean
//   private fun isVersionNewer(newVersion: String, currentVersion: String): Boolean
//   private suspend fun refreshLanguagePacksInBackground(domain: String, theme: EnterpriseThemeConfig, force: Boolean)
class ThemeDownloader {

    private val cacheManager = ThemeCacheManager()

    // Mutex per domain to prevent race conditions
    private val downloadMutexes = ConcurrentHashMap<String, Mutex>()

    // Active downloads tracker
    private val activeDownloads = ConcurrentHashMap<String, Boolean>()

    /**
     * Checks CDN for a new theme version for an already cached domain.
     */
    suspend fun refreshFromCdnIfNewer(
        domain: String,
        currentVersion: String
    ): EnterpriseThemeConfig? {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        val refreshKey = "scheduled_refresh_$cleanDomain"

        // A caller arriving while a refresh runs returns at once instead of queueing behind the
        // lock.
        if (activeDownloads[refreshKey] == true) {
            Timber.tag("01-Theme-CDN").d("Scheduled refresh already in progress for domain: $cleanDomain, skipping")
            return null
        }

        val mutex = downloadMutexes.getOrPut(refreshKey) { Mutex() }
        return mutex.withLock {
            try {
                // Checked again under the lock, since the flag may have been set between the first
                // check and acquiring the mutex.
                if (activeDownloads[refreshKey] == true) {
                    Timber.tag("01-Theme-CDN").d("Scheduled refresh started elsewhere for domain: $cleanDomain, skipping")
                    return@withLock null
                }

                activeDownloads[refreshKey] = true
                val isTemporaryFallback = DomainThemeManager.isTemporaryFallback(cleanDomain)
                // A temporary fallback is always replaced, so the version check is skipped for it.
                val hasNewerVersion = isTemporaryFallback ||
                    checkForVersionUpdate(cleanDomain, currentVersion)
                // Stamped whether or not a newer version exists. If the check throws, this is
                // skipped and the catch block stamps instead.
                DomainThemeManager.updateCdnCheckTimestamp(cleanDomain)

                if (hasNewerVersion) {
                    Timber.tag("01-Theme-CDN").d("Newer version available for $cleanDomain, downloading CDN theme")
                    val freshTheme = loadThemeFromCDN(cleanDomain)

                    if (freshTheme == null) {
                        Timber.tag("01-Theme-CDN").w("CDN reported newer theme for $cleanDomain, but download failed")
                        Timber.tag("01-Theme-State").w(
                            "Scheduled CDN refresh download failed; preserving cached theme: " +
                                "domain=$cleanDomain, currentVersion=$currentVersion"
                        )
                        return@withLock null
                    }

                    // The check said newer, but the downloaded payload's own version decides, so
                    // an older or equal theme never overwrites the cache.
                    val shouldApply = isTemporaryFallback ||
                        isVersionNewer(freshTheme.version, currentVersion)
                    if (shouldApply) {
                        // Saved and cached before assets and notification, so listeners fired by
                        // triggerDomainChange see the new theme.
                        cacheManager.saveTheme(cleanDomain, freshTheme)
                        DomainThemeManager.updateCachedTheme(cleanDomain, freshTheme)
                        refreshLanguagePacksInBackground(cleanDomain, freshTheme, force = true)
                        ensureThemeAssetsAvailable(cleanDomain, freshTheme)
                        DomainThemeManager.triggerDomainChange()

                        Timber.tag("01-Theme-CDN").d("Scheduled CDN refresh applied for $cleanDomain (version: ${freshTheme.version})")
                        Timber.tag("01-Theme-State").i(
                            "Scheduled CDN refresh applied: domain=$cleanDomain, " +
                                "previousVersion=$currentVersion, newVersion=${freshTheme.version}"
                        )
                        freshTheme
                    } else {
                        Timber.tag("01-Theme-CDN").d(
                            "Downloaded theme is not newer for $cleanDomain " +
                                "(CDN=${freshTheme.version}, Current=$currentVersion)"
                        )
                        null
                    }
                } else {
                    Timber.tag("01-Theme-CDN").d("Theme up to date for $cleanDomain")
                    Timber.tag("01-Theme-State").i(
                        "Scheduled CDN refresh kept cached theme: domain=$cleanDomain, currentVersion=$currentVersion"
                    )
                    null
                }
            } catch (e: Exception) {
                Timber.tag("01-Theme-CDN").e(e, "Scheduled CDN refresh failed for $cleanDomain")
                Timber.tag("01-Theme-State").w(
                    "Scheduled CDN refresh errored; preserving cached theme: " +
                        "domain=$cleanDomain, error=${e.javaClass.simpleName}"
                )
                DomainThemeManager.updateCdnCheckTimestamp(cleanDomain)
                null
            } finally {
                // Cleared on every exit, including early returns and errors, or later refreshes
                // for this domain would always be skipped.
                activeDownloads.remove(refreshKey)
            }
        }
    }
}
