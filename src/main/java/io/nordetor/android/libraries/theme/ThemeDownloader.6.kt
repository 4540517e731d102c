package io.nordetor.android.libraries.theme

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Downloads and caches themes for White-Label/Enterprise domains.
 * Supports remote themes, fallback themes, and background refresh.
 */
class ThemeDownloader(
    private val context: Context,
    private val apiService: ThemeApiService,
    private val cacheManager: ThemeCacheManager
) {

    // ConcurrentHashMap to prevent multiple threads from processing same domain
    private val activeDownloads = ConcurrentHashMap<String, Boolean>()
    private val downloadMutexes = ConcurrentHashMap<String, Mutex>()

    /**
     * Creates fallback theme for the default domain and its subdomains.
     *
     * @param cleanDomain Clean domain without https:// and path
     * @return Default theme for the default domain or its subdomains, null for other domains
     */
    private fun createFallbackTheme(cleanDomain: String): EnterpriseThemeConfig? {
        // Matching is case-sensitive and expects a cleaned domain; the leading dot in the suffix
        // stops a name like "otherbrand.example" from counting as a subdomain.
        return when {
            // Default domain itself
            cleanDomain == "brand.example" -> {
                Timber.tag("01-Theme").d("Creating default theme for brand.example domain")
                createDefaultTheme()
            }

            // Subdomain of the default domain
            cleanDomain.endsWith(".brand.example") -> {
                Timber.tag("01-Theme").d("Domain $cleanDomain is subdomain of brand.example, using default theme as fallback")
                createDefaultTheme()
            }

            // Any other domain (White-Label clients)
            else -> {
                Timber.tag("01-Theme").d("No custom theme for domain: $cleanDomain, using default")
                null
            }
        }
    }

    /**
     * Unlike createFallbackTheme, this also records the chosen theme in DomainThemeManager;
     * White-Label domains still get null so they never show the default brand.
     */
    private fun createTemporaryFallbackTheme(cleanDomain: String): EnterpriseThemeConfig? {
        return when {
            // Default domain itself -> cached or default theme
            cleanDomain == "brand.example" -> {
                // Check for cached default domain theme
                val cachedTheme = cacheManager.getCachedTheme("brand.example")?.theme
                // A cached theme wins over the built-in default.
                val theme = cachedTheme ?: createDefaultTheme()

                // Update  DomainThemeManager cache
                DomainThemeManager.updateCachedTheme(cleanDomain, theme)
                theme
            }

            // Subdomain of the default domain -> default domain theme temporarily
            cleanDomain.endsWith(".brand.example") -> {
                // Check first existing theme in  DomainThemeManager
                val existingTheme = DomainThemeManager.getCurrentThemeForDomain("brand.example")
                // Lookup order is the theme already held for brand.example, then the cache, then
                // the built-in default.
                val theme = existingTheme ?: run {
                    // Or take from cache
                    cacheManager.getCachedTheme("brand.example")?.theme
                        ?: createFallbackTheme("brand.example") ?: return null
                }

                // Set temporary fallback
                DomainThemeManager.updateTemporaryFallbackTheme(cleanDomain, "brand.example", theme)
                theme
            }

            // White-Label domain -> no temporary fallback (must remain White-Label)
            else -> {
                Timber.tag("01-Theme").d("No custom fallback theme for domain: $cleanDomain")
                null
            }
        }
    }

    /**
     * Compares two dot-separated version strings part by part.
     * Returns true if newVersion is strictly newer than currentVersion.
     */
    private fun isVersionNewer(newVersion: String, currentVersion: String): Boolean {
        return try {
            // Non-numeric parts count as 0, so "1.2.beta" compares as 1.2.0 and "1.x" equals
            // "1.0".
            val newParts = newVersion.split(".").map { it.toIntOrNull() ?: 0 }
            val currentParts = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }

            // The shorter version is padded with zeros: "1.2" vs "1.2.0" is not newer, while
            // "1.10" beats "1.9" because parts compare as integers.
            val maxLength = maxOf(newParts.size, currentParts.size)

            for (i in 0 until maxLength) {
                val newPart = newParts.getOrNull(i) ?: 0
                val currentPart = currentParts.getOrNull(i) ?: 0

                when {
                    newPart > currentPart -> return true
                    newPart < currentPart -> return false
                    else -> continue
                }
            }
            false // Versions are identical
        } catch (e: Exception) {
            Timber.tag("01-Theme-Version").d("Error comparing versions '$newVersion' vs '$currentVersion': ${e.message}")
            // If comparison throws, any difference at all is treated as newer.
            newVersion != currentVersion
        }
    }

    private suspend fun refreshThemeInBackgroundCoordinated(domain: String, currentTheme: EnterpriseThemeConfig) {
        // The "refresh_" prefix keeps background-refresh entries apart from other keys in the same
        // maps.
        val refreshKey = "refresh_$domain"

        // Check for already active background refresh
        if (activeDownloads[refreshKey] == true) {
            Timber.tag("01-Theme").d("Background refresh already in progress for domain: $domain, skipping")
            return
        }

        // Mutex per refresh key, kept in downloadMutexes
        val mutex = downloadMutexes.getOrPut(refreshKey) { Mutex() }

        // The check above runs without the lock, so two callers can both pass it; the repeated
        // check under the lock lets only one of them run the refresh.
        mutex.withLock {
            try {
                // Double-check if still not running
                if (activeDownloads[refreshKey] == true) {
                    Timber.tag("01-Theme").d("Background refresh started by another thread for domain: $domain, skipping")
                    return
                }

                // Mark as active
                activeDownloads[refreshKey] = true

                // Call the actual refresh function
                refreshThemeInBackground(domain, currentTheme)

            } finally {
                // Always clean up
                activeDownloads.remove(refreshKey)
            }
        }
    }
}
