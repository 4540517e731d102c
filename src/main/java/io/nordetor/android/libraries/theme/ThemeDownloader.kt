package io.nordetor.android.libraries.theme

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Serves themes from session memory first and lets concurrent callers for the same domain share
 * one in-flight load instead of starting their own.
 */
class ThemeDownloader(
    private val cacheManager: ThemeCacheManager
) {

    // Create background scope for operations
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Track active theme requests to avoid duplicates
    private val activeThemeRequests = ConcurrentHashMap<String, Deferred<EnterpriseThemeConfig?>>()
    private val themeRequestMutex = Mutex()

    // Track per-domain download triggers to prevent duplicate downloads
    private val downloadMutexes = ConcurrentHashMap<String, Mutex>()
    private val activeDownloads = ConcurrentHashMap<String, Boolean>()

        // Startup grace period tracking
        private val startupTime = AtomicLong(System.currentTimeMillis())
        /**
         * Measured from when this downloader was constructed.
         */
        private val startupGracePeriodMs = 30000L // 30 seconds

        private val loadedDomains = ConcurrentHashMap.newKeySet<String>()

    init {
        // Clean up expired cache only
        backgroundScope.launch {
            // Runs concurrently with the first loads and does not delay them.
            cacheManager.cleanupExpiredCache()
        }
    }

    fun loadThemeWithCaching(domain: String): EnterpriseThemeConfig? {
        Timber.tag("01-Theme").d("loadThemeWithCaching called for domain: $domain")

        // Remove protocol if present for consistency
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")

        Timber.tag("01-Theme-State").i(
            "Theme load requested: domain=%s, selected=%s",
            cleanDomain,
            DomainThemeManager.getCurrentSelectedDomain(),
        )

        // STEP 1: Always check for theme in current session memory first
        val sessionTheme = DomainThemeManager.getCurrentThemeForDomain(cleanDomain)
        if (sessionTheme != null) {
            Timber.tag("01-Theme").d("Found theme in memory cache for $cleanDomain")

            Timber.tag("01-Theme-State").i(
                "Theme load served from memory: domain=%s, version=%s, selected=%s",
                cleanDomain,
                sessionTheme.version,
                DomainThemeManager.getCurrentSelectedDomain(),
            )

            refreshLanguagePacksIfNeeded(cleanDomain, sessionTheme)

            // Always ensure theme assets are available (both during and after startup)
            runBlocking {
                ensureThemeAssetsAvailable(cleanDomain, sessionTheme)
            }

            // Any newer version is fetched in the background, so this call still returns the
            // session copy.
            if (!isStartupGracePeriodOver()) {
                // During startup: check for a newer version and refresh in the background if one exists
                backgroundScope.launch {
                    // Check if version has changed
                    val hasNewVersion = checkForVersionUpdateStartup(cleanDomain, sessionTheme.version)
                    if (hasNewVersion) {
                        Timber.tag("01-Theme").d("Newer version detected during startup for $cleanDomain, will update in background")

                        // Start background update but don't block current session
                        refreshThemeInBackgroundCoordinated(cleanDomain, sessionTheme)
                    } else {
                        Timber.tag("01-Theme").d("Theme is up to date for $cleanDomain")
                    }
                }
            } else {
                // After startup grace period: normal background processing
                scheduleBackgroundOperationsIfNeeded(cleanDomain, sessionTheme)
            }
            return sessionTheme
        }

        // STEP 2: Check if there's already an active request for this domain
        val activeRequest = activeThemeRequests[cleanDomain]
        // A caller arriving during a load waits on the shared deferred rather than queueing on the
        // mutex, and gets whatever that load produced, null included.
        if (activeRequest != null) {
            Timber.tag("01-Theme").d("Theme request already in progress for $cleanDomain, waiting for result")
            return runBlocking {
                activeRequest.await()
            }
        }

        // STEP 3: Create new request with coordination
        return runBlocking {
            // Held for the whole load, so loads for different domains also run one at a time.
            themeRequestMutex.withLock {
                // Double-check if another thread started a request while we were waiting
                val newActiveRequest = activeThemeRequests[cleanDomain]
                if (newActiveRequest != null) {
                    Timber.tag("01-Theme").d("Another thread started request for $cleanDomain, using their result")
                    return@runBlocking newActiveRequest.await()
                }

                // Create new deferred request
                val deferredRequest = CompletableDeferred<EnterpriseThemeConfig?>()
                // Registered before loading starts so that callers in STEP 2 can find it.
                activeThemeRequests[cleanDomain] = deferredRequest

                try {
                    val result = loadThemeWithCachingInternal(cleanDomain)
                    deferredRequest.complete(result)
                    return@runBlocking result
                } catch (e: Exception) {
                    Timber.tag("01-Theme").e("Error loading theme for $cleanDomain: ${e.message}")
                    // Completing with null rather than rethrowing keeps callers waiting in STEP 2
                    // from hanging, and they receive null instead of the exception.
                    deferredRequest.complete(null)
                    return@runBlocking null
                } finally {
                    // Clean up the active request
                    activeThemeRequests.remove(cleanDomain)
                }
            }
        }
    }

}
