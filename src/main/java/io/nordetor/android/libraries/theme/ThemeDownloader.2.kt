package io.nordetor.android.libraries.theme

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ThemeDownloader(
    private val cacheManager: ThemeCacheManager,
    private val startupGracePeriodMs: Long
) {

    /**
     * Background work runs on the IO dispatcher, and uncaught failures in launched jobs go to
     * DomainUtils.handleCoroutineError instead of reaching the caller.
     */
    private val backgroundScope = CoroutineScope(
        Job() + Dispatchers.IO + CoroutineExceptionHandler(DomainUtils.handleCoroutineError)
    )

    /**
     * The grace period is measured from when this downloader was constructed, not from the first
     * theme load.
     */
    private val startupTime = AtomicLong(System.currentTimeMillis())

    /**
     * Concurrent set because theme loads may run at the same time. Entries are only added, so each
     * domain counts as new once for the life of this instance.
     */
    private val loadedDomains = ConcurrentHashMap.newKeySet<String>()

    private suspend fun loadThemeWithCachingInternal(cleanDomain: String): EnterpriseThemeConfig? {
        // Try to get cached theme (works offline)
        val cachedTheme = cacheManager.getCachedTheme(cleanDomain)

        if (cachedTheme != null) {
            Timber.tag("01-Theme").d("Found cached theme for $cleanDomain, age: ${cachedTheme.ageInHours()}h, remaining: ${cachedTheme.remainingHours()}h")
            Timber.tag("01-Theme-State").i(
                "Theme load served from disk: domain=$cleanDomain, version=${cachedTheme.theme.version}, ageHours=${cachedTheme.ageInHours()}, remainingHours=${cachedTheme.remainingHours()}, selected=${DomainThemeManager.currentSelectedDomain}"
            )

            // Update cached theme in memory for immediate access
            DomainThemeManager.updateCachedTheme(cleanDomain, cachedTheme.theme)
            // Suspends until the declared assets are present or the repair has been tried, so the
            // theme is not rendered with missing files.
            ensureThemeAssetsAvailable(cleanDomain, cachedTheme.theme)

            // Check if this is a new domain in current session
            val isDomainSwitch = isDomainSwitchScenario(cleanDomain)

            // Skip background operations during startup grace period to avoid overwhelming the system
            // BUT allow domain switch operations to proceed
            if (!isStartupGracePeriodOver() && !isDomainSwitch) {
                Timber.tag("01-Theme").d("Startup grace period active, skipping background operations for $cleanDomain")
            } else {
                // The cached path is taken, so refresh work runs in the background and the cached
                // theme is returned without waiting for the network.
                if (isDomainSwitch) {
                    Timber.tag("01-Theme").d("Domain switch detected for $cleanDomain, checking CDN immediately despite startup grace period")
                }
                scheduleBackgroundOperationsIfNeeded(cleanDomain, cachedTheme.theme, isDomainSwitch)
            }

            // Check if language packs need refreshing (lazy - only when cache exists)
            refreshLanguagePacksIfNeeded(cleanDomain, cachedTheme.theme)

            // Return cached theme immediately for instant load and display
            return cachedTheme.theme
        }

        // If no cached theme exists, download from CDN as fallback
        Timber.tag("01-Theme").d("No cache found, loading theme from CDN for $cleanDomain")
        Timber.tag("01-Theme-State").w(
            "Theme cache miss before CDN load: domain=$cleanDomain, selected=${DomainThemeManager.currentSelectedDomain}"
        )

        val theme = loadThemeFromCDN(cleanDomain)
        if (theme == null) {
            Timber.tag("01-Theme").d("CDN failed, falling back to hardcoded themes for domain: $cleanDomain")
            Timber.tag("01-Theme-State").w(
                "Theme CDN failed after cache miss: domain=$cleanDomain, selected=${DomainThemeManager.currentSelectedDomain}"
            )
            val fallbackTheme = createTemporaryFallbackTheme(cleanDomain)
            if (fallbackTheme != null) {
                Timber.tag("01-Theme-State").w(
                    "Theme load served from temporary memory fallback: domain=$cleanDomain, version=${fallbackTheme.version}, selected=${DomainThemeManager.currentSelectedDomain}"
                )
            }
            // May be null when no fallback exists for the domain, and callers must handle that.
            return fallbackTheme
        }

        // Successfully downloaded from CDN, cache it for future use
        Timber.tag("01-Theme").d("Successfully loaded theme from CDN for $cleanDomain")
        Timber.tag("01-Theme-State").i(
            "Theme load served from CDN: domain=$cleanDomain, version=${theme.version}, selected=${DomainThemeManager.currentSelectedDomain}"
        )
        // Saved to disk before the in-memory update, so a later cache read matches what is shown.
        cacheManager.saveTheme(cleanDomain, theme)

        // Update cached theme in memory
        DomainThemeManager.updateCachedTheme(cleanDomain, theme)
        ensureThemeAssetsAvailable(cleanDomain, theme)

        // Refresh language packs in the background
        backgroundScope.launch {
            // Forced because this theme was just downloaded, so any existing language packs may
            // not match it.
            refreshLanguagePacksInBackground(cleanDomain, theme, force = true)
        }

        return theme
    }

    private suspend fun ensureThemeAssetsAvailable(domain: String, theme: EnterpriseThemeConfig) {
        if (cacheManager.hasCachedThemeAssets(domain, theme)) {
            return
        }

        Timber.tag("01-Theme-Asset").i("Theme cache for $domain is missing declared assets, repairing before render")

        val repaired = cacheManager.repairBundledThemeAssetsIfNeeded(domain, theme)
        if (!repaired) {
            Timber.tag("01-Theme-Asset").i("Bundled repair incomplete for $domain, downloading missing CDN assets")
            downloadAllAssetsInBackground(domain = domain, theme = theme, skipVersionCheck = true)
        }

        // Checked again because the bundled repair or the download may still leave gaps. A domain
        // change is signalled only when assets were actually restored.
        if (cacheManager.hasCachedThemeAssets(domain, theme)) {
            Timber.tag("01-Theme-Asset").i("Theme asset integrity restored for $domain")
            DomainThemeManager.triggerDomainChange()
        } else {
            Timber.tag("01-Theme-Asset").w("Theme asset integrity still incomplete for $domain after repair")
        }
    }

    /**
     * Check if startup grace period has ended
     */
    private fun isStartupGracePeriodOver(): Boolean {
        // Strictly greater, so at exactly the grace length the period still counts as active.
        return System.currentTimeMillis() - startupTime.get() > startupGracePeriodMs
    }

    /**
     * Check if this is a new domain switch scenario within current session
     * Returns true if:
     * 1. This domain hasn't been loaded in current session yet
     * 2. We're still within startup grace period
     */
    private fun isDomainSwitchScenario(domain: String): Boolean {
        // This call records the domain, so it reports a domain as new only on its first cached
        // load.
        val isNewDomain = loadedDomains.add(domain) // Returns true if domain wasn't in set before
        if (isNewDomain) {
            Timber.tag("01-Theme").d("New domain detected in session: $domain")
        }
        // Allow domain switch operations during grace period
        return isNewDomain && !isStartupGracePeriodOver()
    }

    /**
     * Schedule background operations if needed (non-blocking)
     */
    private fun scheduleBackgroundOperationsIfNeeded(
        domain: String,
        theme: EnterpriseThemeConfig,
        forceCdnCheck: Boolean = false
    ) {
        // The cache is read again rather than trusting the caller's copy. If the entry is gone,
        // nothing is scheduled.
        val cachedTheme = cacheManager.getCachedTheme(domain) ?: return

        // Use centralized refresh logic
        if (cachedTheme.shouldRefresh()) {
            // Expiry is checked first, so an entry that is both expired and stale is logged as
            // expired. "unknown" covers any other reason shouldRefresh gives.
            val reason = when {
                cachedTheme.isExpired() -> "expired"
                cachedTheme.isStale() -> "stale"
                cachedTheme.theme.cacheControl?.mustRevalidate == true -> "must-revalidate"
                else -> "unknown"
            }
            Timber.tag("01-Theme").d("Cache needs refresh ($reason), scheduling background refresh for $domain")
            // Cache should be refreshed: refresh theme in background
            backgroundScope.launch {
                refreshThemeInBackgroundCoordinated(domain, theme)
            }
        } else if (isStartupGracePeriodOver() || forceCdnCheck) {
            if (forceCdnCheck) {
                Timber.tag("01-Theme").d("Force CDN check requested for $domain, performing immediate version check")
                // Even if cache is fresh, force an immediate CDN check for new domain
                backgroundScope.launch {
                    // When no newer version exists, only the assets for the cached version are
                    // fetched.
                    val hasUpdate = checkForVersionUpdate(domain, theme.version)
                    if (hasUpdate) {
                        Timber.tag("01-Theme").d("Domain switch found newer version for $domain, updating theme")
                        refreshThemeInBackgroundCoordinated(domain, theme)
                    } else {
                        Timber.tag("01-Theme").d("Domain switch confirmed current version for $domain, downloading assets")
                        downloadAllAssetsInBackground(domain, theme, true)
                    }
                }
            } else {
                // Normal case: download all assets only
                backgroundScope.launch {
                    downloadAllAssetsInBackground(domain, theme, skipVersionCheck = true)
                }
            }
        } else {
            Timber.tag("01-Theme").d("Startup grace period active, skipping additional background operations for $domain")
        }
    }
}
