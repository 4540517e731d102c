/*
 * Resolves the theme for a domain in a fixed order: the session copy held by DomainThemeManager,
 * then the disk cache behind ThemeCacheManager, then the CDN's theme.json, then a built-in theme
 * that only the default domain and its subdomains get. The blocking entry point answers from the
 * first source that has a theme and launches follow-up work, such as version checks, theme
 * refresh, asset downloads and language packs, on a supervised IO scope. A startup grace period
 * counted from construction holds most of that work back unless the domain is new to the session.
 * Background jobs are deduplicated through string keys in activeDownloads, each guarded by its own
 * Mutex from downloadMutexes, and finished themes reach the rest of the app through
 * DomainThemeManager.
 */
package io.nordetor.android.libraries.theme

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/**
 * Downloads and caches themes for White-Label/Enterprise domains.
 * Supports remote themes, fallback themes, and background refresh.
 *
 * Serves themes from session memory first and lets concurrent callers for the same domain share
 * one in-flight load instead of starting their own. Refreshes a domain's cached theme and language
 * packs, persisting through the cache manager, and builds EnterpriseColorSet values from theme JSON
 * and supplies a built-in light and dark theme.
 *
 * @param startupGracePeriodMs Measured from when this downloader was constructed.
 */
class ThemeDownloader(
    private val cacheManager: ThemeCacheManager,
    private val startupGracePeriodMs: Long = 30000L // 30 seconds
) {
    companion object {
        /**
         * Log tag used by refreshThemeInBackground; the other methods pass the same text, or a
         * suffixed tag such as "01-Theme-Asset", as literals, so changing this constant only moves
         * that method's logs.
         */
        private const val TAG = "01-Theme"
    }

    // Create background scope for operations
    private val backgroundScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler(DomainUtils.handleCoroutineError)
    )

    // Track active theme requests to avoid duplicates
    private val activeThemeRequests = ConcurrentHashMap<String, Deferred<EnterpriseThemeConfig?>>()
    /**
     * A single lock for every domain. Step 3 of loadThemeWithCaching holds it for the whole
     * cache-or-CDN load, so a first load of one domain waits for any other domain's load that is
     * already inside the lock, including that load's network time.
     */
    private val themeRequestMutex = Mutex()

    // Track per-domain download triggers to prevent duplicate downloads
    private val downloadMutexes = ConcurrentHashMap<String, Mutex>()
    /**
     * Busy flags keyed like downloadMutexes: "refresh_<domain>", "scheduled_refresh_<domain>",
     * "assets_<domain>" and "<domain>_<assetId>". A key is set to true under its mutex when work
     * starts and removed in a finally block, so an absent key means idle; the value false is never
     * stored.
     */
    private val activeDownloads = ConcurrentHashMap<String, Boolean>()

    // Startup grace period tracking
    private val startupTime = AtomicLong(System.currentTimeMillis())

    /**
     * Domains loaded from disk during this instance's life. Only isDomainSwitchScenario writes to
     * it, and it adds on every call, so membership means the domain was seen before, and entries
     * are never removed.
     */
    private val loadedDomains = ConcurrentHashMap.newKeySet<String>()

    /**
     * Runs once per instance: construction returns immediately while the expired-cache cleanup
     * runs on backgroundScope, so the cleanup can still be in progress when the first
     * loadThemeWithCaching call reads the cache.
     */
    init {
        // Clean up expired cache only
        backgroundScope.launch {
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

            // The language-pack check runs on this thread, but any refresh it starts is launched
            // on backgroundScope, so the theme is returned without waiting for packs.
            refreshLanguagePacksIfNeeded(cleanDomain, sessionTheme)

            // Always ensure theme assets are available (both during and after startup)
            runBlocking {
                // Runs on every memory hit, not only at startup; when declared assets are missing,
                // this blocks the caller while the cache manager repairs them or they are
                // downloaded from the CDN.
                ensureThemeAssetsAvailable(cleanDomain, sessionTheme)
            }

            // Within the grace period, a memory hit only triggers a version check; the age-based
            // refresh rules in scheduleBackgroundOperationsIfNeeded apply only once the period is
            // over.
            if (!isStartupGracePeriodOver()) {
                // During startup: check for a newer version and refresh in the background if one exists
                backgroundScope.launch {
                    // Check if version has changed
                    val hasNewVersion = checkForVersionUpdateStartup(cleanDomain, sessionTheme.version)
                    // checkForVersionUpdateStartup has no grace-period gate, so this check always
                    // makes its requests. When it reports a newer version, the coordinated refresh
                    // runs in the same launched coroutine, after the check.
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
            // Returned before any background result arrives; a newer theme found later reaches the
            // app only through DomainThemeManager.updateCachedTheme and triggerDomainChange.
            return sessionTheme
        }

        // STEP 2: Check if there's already an active request for this domain
        val activeRequest = activeThemeRequests[cleanDomain]
        // Waits on another caller's Deferred without taking themeRequestMutex, so several threads
        // asking for the same uncached domain share one load and all receive its result, including
        // null.
        if (activeRequest != null) {
            Timber.tag("01-Theme").d("Theme request already in progress for $cleanDomain, waiting for result")
            return runBlocking {
                activeRequest.await()
            }
        }

        // STEP 3: Create new request with coordination
        return runBlocking {
            // Everything down to the finally block runs under the lock, so the Deferred is
            // registered, completed and removed while no other loader can enter. A caller that
            // arrives meanwhile either attaches in step 2 or waits here, and once the lock is free
            // it runs loadThemeWithCachingInternal itself.
            themeRequestMutex.withLock {
                // Double-check if another thread started a request while we were waiting
                val newActiveRequest = activeThemeRequests[cleanDomain]
                if (newActiveRequest != null) {
                    Timber.tag("01-Theme").d("Another thread started request for $cleanDomain, using their result")
                    return@runBlocking newActiveRequest.await()
                }

                // Create new deferred request
                val deferredRequest = CompletableDeferred<EnterpriseThemeConfig?>()
                // Registered before the load starts, so that concurrent callers in step 2 can
                // attach to it.
                activeThemeRequests[cleanDomain] = deferredRequest

                try {
                    val result = loadThemeWithCachingInternal(cleanDomain)
                    deferredRequest.complete(result)
                    return@runBlocking result
                } catch (e: Exception) {
                    Timber.tag("01-Theme").e("Error loading theme for $cleanDomain: ${e.message}")
                    // Completing with null rather than exceptionally means waiters in step 2 also
                    // receive null instead of an exception, and none of them is left suspended.
                    deferredRequest.complete(null)
                    return@runBlocking null
                } finally {
                    // Clean up the active request
                    activeThemeRequests.remove(cleanDomain)
                }
            }
        }
    }

    /**
     * Does the actual lookup after a memory miss: disk cache first, which works offline, then the
     * CDN, then createTemporaryFallbackTheme. Each path that finds a theme hands it to
     * DomainThemeManager before returning. It is called only from step 3 of loadThemeWithCaching,
     * under themeRequestMutex.
     */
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
            // Checked before returning, so declared asset files exist, or a repair has been
            // attempted, by the time the cached theme is rendered.
            ensureThemeAssetsAvailable(cleanDomain, cachedTheme.theme)

            // Check if this is a new domain in current session
            val isDomainSwitch = isDomainSwitchScenario(cleanDomain)

            // Skip background operations during startup grace period to avoid overwhelming the system
            // BUT allow domain switch operations to proceed
            if (!isStartupGracePeriodOver() && !isDomainSwitch) {
                Timber.tag("01-Theme").d("Startup grace period active, skipping background operations for $cleanDomain")
            } else {
                if (isDomainSwitch) {
                    Timber.tag("01-Theme").d("Domain switch detected for $cleanDomain, checking CDN immediately despite startup grace period")
                }
                // isDomainSwitch is passed as forceCdnCheck. Example with the default 30000 ms
                // period: the first disk load of "a.example" 5 s after construction gives true, so
                // even a fresh cache gets an immediate forced version check. A second load of it
                // at 8 s gives false and is skipped by the branch above. Any load after 30 s
                // schedules the usual refresh or asset pass.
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

        // Reached only on a disk-cache miss; loadThemeFromCDN turns network, HTTP-status and parse
        // failures into null rather than throwing them here.
        val theme = loadThemeFromCDN(cleanDomain)
        if (theme == null) {
            Timber.tag("01-Theme").d("CDN failed, falling back to hardcoded themes for domain: $cleanDomain")
            Timber.tag("01-Theme-State").w(
                "Theme CDN failed after cache miss: domain=$cleanDomain, selected=${DomainThemeManager.currentSelectedDomain}"
            )
            // Only the default domain and its subdomains get a theme here. Any other domain ends
            // with null, which loadThemeWithCaching passes back to its caller. Nothing is written
            // to the disk cache on this path.
            val fallbackTheme = createTemporaryFallbackTheme(cleanDomain)
            if (fallbackTheme != null) {
                Timber.tag("01-Theme-State").w(
                    "Theme load served from temporary memory fallback: domain=$cleanDomain, version=${fallbackTheme.version}, selected=${DomainThemeManager.currentSelectedDomain}"
                )
            }
            return fallbackTheme
        }

        // Successfully downloaded from CDN, cache it for future use
        Timber.tag("01-Theme").d("Successfully loaded theme from CDN for $cleanDomain")
        Timber.tag("01-Theme-State").i(
            "Theme load served from CDN: domain=$cleanDomain, version=${theme.version}, selected=${DomainThemeManager.currentSelectedDomain}"
        )
        // The order is disk, then memory, then the asset check. Any triggerDomainChange called by
        // the asset check therefore happens after the new theme is already in memory.
        cacheManager.saveTheme(cleanDomain, theme)

        // Update cached theme in memory
        DomainThemeManager.updateCachedTheme(cleanDomain, theme)
        ensureThemeAssetsAvailable(cleanDomain, theme)

        // Refresh language packs in the background
        backgroundScope.launch {
            // Forced, whereas the cached paths go through refreshLanguagePacksIfNeeded and only
            // refresh when needsCdnRefresh says so; the load returns without waiting for the
            // packs.
            refreshLanguagePacksInBackground(cleanDomain, theme, force = true)
        }

        return theme
    }

    /**
     * Makes the files a theme declares available before use. The first check passes when the cache
     * manager already holds them; otherwise bundled copies are tried, then a CDN pass over the
     * whole manifest, and the check is repeated. Because that pass waits on the per-domain asset
     * mutex, this can block behind a background asset pass for the same domain.
     */
    private suspend fun ensureThemeAssetsAvailable(domain: String, theme: EnterpriseThemeConfig) {
        if (cacheManager.hasCachedThemeAssets(domain, theme)) {
            return
        }

        Timber.tag("01-Theme-Asset").i("Theme cache for $domain is missing declared assets, repairing before render")

        // A false result means the bundled copies could not cover every declared asset, so the CDN
        // pass below fetches whatever is still missing.
        val repaired = cacheManager.repairBundledThemeAssetsIfNeeded(domain, theme)
        if (!repaired) {
            Timber.tag("01-Theme-Asset").i("Bundled repair incomplete for $domain, downloading missing CDN assets")
            // skipVersionCheck only appears in the download log; the pass itself downloads each
            // manifest entry for which getCachedAsset finds no file.
            downloadAllAssetsInBackground(domain = domain, theme = theme, skipVersionCheck = true)
        }

        if (cacheManager.hasCachedThemeAssets(domain, theme)) {
            Timber.tag("01-Theme-Asset").i("Theme asset integrity restored for $domain")
            // Called only when the second check succeeds, that is, after a repair or download; a
            // theme whose assets were complete on entry returns early without it.
            DomainThemeManager.triggerDomainChange()
        } else {
            Timber.tag("01-Theme-Asset").w("Theme asset integrity still incomplete for $domain after repair")
        }
    }

    /**
     * Check if startup grace period has ended
     */
    private fun isStartupGracePeriodOver(): Boolean {
        // Strictly greater than, so with the default 30000 ms the period is still active at
        // exactly 30000 ms after construction and over from 30001 ms. startupTime is set once, in
        // its initializer, and is only read here.
        return System.currentTimeMillis() - startupTime.get() > startupGracePeriodMs
    }

    /**
     * Check if this is a new domain switch scenario within current session
     * Returns true if:
     * 1. This domain hasn't been loaded in current session yet
     * 2. We're still within startup grace period
     */
    private fun isDomainSwitchScenario(domain: String): Boolean {
        // Calling this has a side effect: the domain is recorded even when the grace period is
        // over. After the period, a domain therefore never counts as a switch, and during it, only
        // the domain's first call returns true.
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
        // Re-reads the disk cache rather than trusting the theme argument; with no cached entry,
        // nothing is scheduled, not even an asset pass. The theme argument is what the refresh and
        // asset passes receive.
        val cachedTheme = cacheManager.getCachedTheme(domain) ?: return

        // Use centralized refresh logic
        if (cachedTheme.shouldRefresh()) {
            // The reason string is only logged, and the first matching condition names it, so a
            // cache that is both expired and stale logs "expired".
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
            // Reached only when the cache needs no refresh. A forced check comes only from a first
            // disk load during the grace period; without it, the else branch below runs only once
            // the period is over.
            if (forceCdnCheck) {
                Timber.tag("01-Theme").d("Force CDN check requested for $domain, performing immediate version check")
                // Even if cache is fresh, force an immediate CDN check for new domain
                backgroundScope.launch {
                    // Without forced = true, this check would return false during the grace
                    // period, which is the only time this branch is taken.
                    val hasUpdate = checkForVersionUpdate(domain, theme.version, forced = true)
                    if (hasUpdate) {
                        Timber.tag("01-Theme").d("Domain switch found newer version for $domain, updating theme")
                        refreshThemeInBackgroundCoordinated(domain, theme)
                    } else {
                        Timber.tag("01-Theme").d("Domain switch confirmed current version for $domain, downloading assets")
                        // The positional true is skipVersionCheck; once the version is confirmed
                        // as current, the pass fetches any manifest entries not yet cached.
                        downloadAllAssetsInBackground(domain, theme, true)
                    }
                }
            } else {
                // Normal case: download all assets only
                backgroundScope.launch {
                    // After the grace period, a fresh cache still gets an asset pass on every load
                    // served from memory or disk, and that pass downloads only entries whose files
                    // are not found.
                    downloadAllAssetsInBackground(domain, theme, skipVersionCheck = true)
                }
            }
        } else {
            Timber.tag("01-Theme").d("Startup grace period active, skipping additional background operations for $domain")
        }
    }

    /**
     * Blocking load that skips both memory and disk cache: CDN first, then the temporary fallback.
     * A CDN theme is written to disk here, but it is not passed to
     * DomainThemeManager.updateCachedTheme and its assets are not checked. Any exception yields
     * null.
     */
    private fun loadThemeSync(domain: String): EnterpriseThemeConfig? {
        Timber.tag("01-Theme").d("loadThemeSync called for domain: $domain")

        val cleanDomain = domain
            .removePrefix("https://")
            .removePrefix("http://")

        Timber.tag("01-Theme").d("Clean domain: $cleanDomain")

        // Try CDN first, then fall back to hardcoded themes if CDN fails
        return try {
            // withContext moves the blocking HttpURLConnection work to an IO thread, but
            // runBlocking still holds the calling thread until that work finishes.
            val cdnTheme = runBlocking {
                withContext(Dispatchers.IO) {
                    loadThemeFromCDN(cleanDomain)
                }
            }
            if (cdnTheme != null) {
                Timber.tag("01-Theme")
                    .d("Successfully loaded theme from CDN for domain: $cleanDomain")
                cacheManager.saveTheme(cleanDomain, cdnTheme)
                return cdnTheme
            }

            Timber.tag("01-Theme")
                .d("CDN failed, falling back to hardcoded themes for domain: $cleanDomain")
            Timber.tag("01-Theme-State").w(
                "Theme CDN failed after cache miss: domain=$cleanDomain, " +
                    "selected=${DomainThemeManager.getCurrentSelectedDomain()}"
            )
            val fallbackTheme = createTemporaryFallbackTheme(cleanDomain)
            if (fallbackTheme == null) {
                Timber.tag("01-Theme").w("No fallback theme available for domain: $cleanDomain")
            }
            fallbackTheme
        } catch (e: Exception) {
            Timber.tag("01-Theme").d("Error loading theme: ${e.message}")
            null
        }
    }

    /**
     * Fetches and parses "<cdnBaseUrl>/<domain>/theme.json" and returns null on failure, so
     * callers only branch on null. The connection calls block, so they run on whichever thread the
     * calling coroutine uses: backgroundScope's IO threads for background work, but the caller's
     * own thread inside loadThemeWithCaching's runBlocking.
     */
    private suspend fun loadThemeFromCDN(domain: String): EnterpriseThemeConfig? {
        var connection: HttpURLConnection? = null
        return try {
            // The domain is inserted as given, so callers pass it without the scheme; "a.example"
            // yields "<cdnBaseUrl>/a.example/theme.json".
            val cdnUrl = "${DomainThemeManager.cdnBaseUrl}/$domain/theme.json"
            Timber.tag("01-Theme").d("Attempting to load theme from CDN: $cdnUrl")

            connection = URL(cdnUrl).openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                // One attempt can take up to about 10 s to connect plus 15 s for each blocking
                // read, and a caller inside loadThemeWithCaching stays blocked all that time.
                connectTimeout = 10000 // 10 seconds
                readTimeout = 15000 // 15 seconds
                setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                // The "no-cache" header together with useCaches = false asks both intermediaries
                // and the local HTTP cache for a fresh copy. This matters because the response
                // decides whether a cached theme is replaced.
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
                useCaches = false
            }

            Timber.tag("01-Theme").d("Connecting to CDN...")
            connection.connect()
            val responseCode = connection.responseCode
            val responseMessage = connection.responseMessage
            Timber.tag("01-Theme").d("CDN response: $responseCode $responseMessage")

            // Only 200 counts. Any other status, including other 2xx codes, is logged with its
            // body and yields null. Redirects are followed before the status is read.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The whole body is read into one string before parsing, and use closes the reader
                // even if reading fails.
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                Timber.tag("01-Theme")
                    .d("CDN response received (${response.length} chars), parsing JSON...")
                Timber.tag("01-Theme").d("JSON preview: ${response.take(200)}...")
                // There are two decoding attempts: the class decode here, and on failure
                // parseThemeJson, which repeats the same decode and then falls back to the manual
                // parser that fills defaults for missing fields.
                val themeConfig = try {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString<EnterpriseThemeConfig>(response)
                } catch (decodeError: Exception) {
                    Timber.tag("01-Theme")
                        .d("Full theme decode failed, falling back to manual parser: ${decodeError.message}")
                    parseThemeJson(response)
                }
                if (themeConfig != null) {
                    Timber.tag("01-Theme").d("Successfully parsed theme: ${themeConfig.metadata.name}")
                    themeConfig
                } else {
                    Timber.tag("01-Theme").d("Failed to parse theme JSON")
                    null
                }
            } else {
                // Reading the error body is best effort: a null error stream or a failure while
                // reading only changes the logged text, never the null result.
                val errorResponse = try {
                    connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "No error body"
                } catch (e: Exception) {
                    "Error reading error stream: ${e.message}"
                }
                Timber.tag("01-Theme").d("CDN request failed with response code: $responseCode")
                Timber.tag("01-Theme").d("Error response: $errorResponse")
                null
            }
        } catch (e: UnknownHostException) {
            // Order matters: these four exception types are subclasses of IOException, so they
            // must come before the IOException clause to get their own log line. Every branch
            // still returns null.
            Timber.tag("01-Theme").d("CDN DNS resolution failed: ${e.message}")
            null
        } catch (e: ConnectException) {
            Timber.tag("01-Theme").d("CDN connection failed: ${e.message}")
            null
        } catch (e: SocketTimeoutException) {
            Timber.tag("01-Theme").d("CDN request timeout: ${e.message}")
            null
        } catch (e: SSLException) {
            Timber.tag("01-Theme").d("CDN SSL error: ${e.message}")
            null
        } catch (e: IOException) {
            Timber.tag("01-Theme").d("CDN IO error: ${e.message}")
            null
        } catch (e: Exception) {
            Timber.tag("01-Theme")
                .d("CDN unexpected error: ${e.javaClass.simpleName}: ${e.message}")
            Timber.tag("01-Theme")
                .d("Stack trace: ${e.stackTrace.take(3).joinToString { it.toString() }}")
            null
        } finally {
            // The safe call covers failures that happen before the connection was opened, when
            // connection is still null.
            connection?.disconnect()
        }
    }


    /**
     * CDN-only version check for startup (bypasses grace period)
     */
    private suspend fun checkForVersionUpdateStartup(domain: String, currentVersion: String): Boolean {
        // Grace-period-free variant, used on a memory hit during startup. A HEAD request must
        // answer 200 before a GET downloads the whole theme.json, and only its top-level "version"
        // is read. Any exception, any status other than 200, or an unparsable body gives false, so
        // callers treat an unreachable CDN as "no update".
        return try {
            val cdnUrl = "${DomainThemeManager.cdnBaseUrl}/$domain/theme.json"

            Timber.tag("01-Theme-Version").d("Startup version check for domain: $domain (current: $currentVersion)")

            val url = URL(cdnUrl)
            val headConnection = url.openConnection() as HttpURLConnection

            headConnection.apply {
                requestMethod = "HEAD"
                connectTimeout = 5000
                readTimeout = 5000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            headConnection.connect()

            if (headConnection.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.tag("01-Theme-Version").d("Startup version check HEAD failed for $domain: ${headConnection.responseCode}")
                headConnection.disconnect()
                return false
            }

            headConnection.disconnect()

            // A second connection is opened for the GET, since each HttpURLConnection instance
            // carries a single request.
            val getConnection = url.openConnection() as HttpURLConnection
            getConnection.apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 10000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            getConnection.connect()

            if (getConnection.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.tag("01-Theme-Version").d("Startup version check failed for $domain: ${getConnection.responseCode}")
                getConnection.disconnect()
                return false
            }

            val jsonResponse = getConnection.inputStream.bufferedReader().use { it.readText() }
            val json = Json { ignoreUnknownKeys = true }
            val themeData = json.parseToJsonElement(jsonResponse).jsonObject

            // A missing "version" counts as "1.0". For example, a file without the key gives false
            // against a current "1.0" and true against a current "0.9".
            val cdnVersion = themeData["version"]?.jsonPrimitive?.content ?: "1.0"
            val isNewer = isVersionNewer(cdnVersion, currentVersion)

            Timber.tag("01-Theme-Version").d("Startup version check for $domain: CDN=$cdnVersion, Current=$currentVersion, Newer=$isNewer")

            getConnection.disconnect()
            isNewer

        } catch (e: Exception) {
            Timber.tag("01-Theme-Version").d("Startup version check error for $domain: ${e.message}")
            false
        }
    }

    /**
     * Performs the same HEAD-then-GET check as checkForVersionUpdateStartup, behind a grace-period
     * gate. Unless forced, during the grace period it returns false without any request, except
     * when the current thread's stack holds a frame named refreshThemeInBackground or
     * loadThemeWithCachingInternal. After the period, or with forced = true, it always makes the
     * requests, and every failure still yields false.
     */
    suspend fun checkForVersionUpdate(domain: String, currentVersion: String, forced: Boolean = false): Boolean {
        // Skip background version checks during startup grace period, but allow main theme version checks
        // and the forced check of a domain switch
        if (!forced && !isStartupGracePeriodOver()) {
            // Check if this is being called from the main theme loading path
            val isMainThemeLoad = Thread.currentThread().stackTrace.any { stackElement ->
                stackElement.methodName == "refreshThemeInBackground" ||
                stackElement.methodName == "loadThemeWithCachingInternal"
            }

            // The caller is found by method names on the current thread's stack. The domain
            // switch's check runs in a fresh coroutine whose stack shows neither, so it passes
            // forced instead.
            if (!isMainThemeLoad) {
                Timber.tag("01-Theme-Version").d("Startup grace period active, skipping background version check for $domain")
                return false
            } else {
                Timber.tag("01-Theme-Version").d("Startup grace period active, but allowing main theme version check for $domain")
            }
        }

        return try {
            val cdnUrl = "${DomainThemeManager.cdnBaseUrl}/$domain/theme.json"
            Timber.tag("01-Theme-Version").d("Checking version for domain: $domain (current: $currentVersion)")

            val url = URL(cdnUrl)
            val headConnection = url.openConnection() as HttpURLConnection

            headConnection.apply {
                requestMethod = "HEAD"
                connectTimeout = 5000
                readTimeout = 5000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            headConnection.connect()

            // HEAD acts as a cheap existence check: a 404 or 5xx here ends the check without
            // downloading the body.
            if (headConnection.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.tag("01-Theme-Version").d("Version check HEAD failed for $domain: ${headConnection.responseCode}")
                headConnection.disconnect()
                return false
            }

            // Now get the version from the JSON content
            headConnection.disconnect()

            val getConnection = url.openConnection() as HttpURLConnection
            getConnection.apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 10000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            getConnection.connect()

            if (getConnection.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.tag("01-Theme-Version").d("Version check failed for $domain: ${getConnection.responseCode}")
                getConnection.disconnect()
                return false
            }

            val jsonResponse = getConnection.inputStream.bufferedReader().use { it.readText() }
            val json = Json { ignoreUnknownKeys = true }
            val themeData = json.parseToJsonElement(jsonResponse).jsonObject

            val cdnVersion = themeData["version"]?.jsonPrimitive?.content ?: "1.0"

            // Example: CDN "1.10" against current "1.9" counts as newer, because the parts are
            // compared as numbers and 10 > 9.
            val isNewer = isVersionNewer(cdnVersion, currentVersion)

            Timber.tag("01-Theme-Version").d("Version check for $domain: CDN=$cdnVersion, Current=$currentVersion, Newer=$isNewer")

            getConnection.disconnect()
            isNewer

        } catch (e: Exception) {
            Timber.tag("01-Theme-Version").d("Version check error for $domain: ${e.message}")
            false
        }
    }


    // The scheduled CDN refresh for a domain: it checks for a newer version, downloads the theme
    // when one exists, and keeps the cached theme otherwise.
    /**
     * Checks CDN for a new theme version for an already cached domain.
     */
    suspend fun refreshFromCdnIfNewer(
        domain: String,
        currentVersion: String
    ): EnterpriseThemeConfig? {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        // This key is kept separate from "refresh_<domain>", so the method can run from inside
        // refreshThemeInBackground, which already holds that domain's "refresh_" mutex. A kotlinx
        // Mutex is not reentrant, so locking the same key again there would suspend forever.
        val refreshKey = "scheduled_refresh_$cleanDomain"

        // A quick check without the lock lets a second caller return null at once instead of
        // queueing on the mutex. This null is the same value as "nothing applied".
        if (activeDownloads[refreshKey] == true) {
            Timber.tag("01-Theme-CDN").d("Scheduled refresh already in progress for domain: $cleanDomain, skipping")
            return null
        }

        val mutex = downloadMutexes.getOrPut(refreshKey) { Mutex() }
        return mutex.withLock {
            try {
                if (activeDownloads[refreshKey] == true) {
                    Timber.tag("01-Theme-CDN").d("Scheduled refresh started elsewhere for domain: $cleanDomain, skipping")
                    return@withLock null
                }

                activeDownloads[refreshKey] = true
                val isTemporaryFallback = DomainThemeManager.isTemporaryFallback(cleanDomain)
                // A domain marked as a temporary fallback skips the version check and always
                // downloads, so any CDN theme for it replaces the fallback, whatever its version.
                val hasNewerVersion = isTemporaryFallback ||
                    checkForVersionUpdate(cleanDomain, currentVersion)
                // The timestamp is recorded after the check whatever its result, and again in the
                // catch block, so a refresh that fails or errors still counts as a check.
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

                    // The downloaded file is checked again, because it may differ from the one the
                    // version check read. Example: current "2.0", the check saw "2.1", but the
                    // download returns "2.0"; nothing is saved and null is returned.
                    val shouldApply = isTemporaryFallback ||
                        isVersionNewer(freshTheme.version, currentVersion)
                    if (shouldApply) {
                        // The order is disk, memory, forced language packs, asset repair, then
                        // triggerDomainChange. The language-pack refresh and the asset repair are
                        // awaited here, so the mutex stays held for all of it.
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
                // Cleared on every exit, including the early null returns inside the lock, so the
                // next scheduled refresh for the domain is not skipped.
                activeDownloads.remove(refreshKey)
            }
        }
    }

    /**
     * Creates fallback theme for the default domain and its subdomains.
     *
     * @param cleanDomain Clean domain without https:// and path
     * @return Default theme for the default domain or its subdomains, null for other domains
     */
    private fun createFallbackTheme(cleanDomain: String): EnterpriseThemeConfig? {
        // Matching is case-sensitive and expects a cleaned domain; the leading dot in the suffix
        // stops a name like "otherdefault-domain.example" from counting as a subdomain.
        return when {
            // Default domain itself
            cleanDomain == DomainThemeManager.DEFAULT_DOMAIN -> {
                Timber.tag("01-Theme").d("Creating default theme for ${DomainThemeManager.DEFAULT_DOMAIN} domain")
                // Always builds a fresh built-in theme; unlike createTemporaryFallbackTheme, this
                // method does not consult memory or the disk cache.
                createDefaultTheme()
            }

            // Subdomain of the default domain
            cleanDomain.endsWith(".${DomainThemeManager.DEFAULT_DOMAIN}") -> {
                Timber.tag("01-Theme").d("Domain $cleanDomain is subdomain of ${DomainThemeManager.DEFAULT_DOMAIN}, using default theme as fallback")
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
     * Chooses a substitute theme after a CDN miss and registers it with DomainThemeManager. The
     * default domain gets its own cached theme, or else the built-in one, stored as a normal
     * cached theme. A subdomain borrows the default domain's theme and is marked as a temporary
     * fallback, which later makes refreshFromCdnIfNewer download without a version check. Every
     * other domain gets null.
     */
    private fun createTemporaryFallbackTheme(cleanDomain: String): EnterpriseThemeConfig? {
        return when {
            // Default domain itself -> cached or default theme
            cleanDomain == DomainThemeManager.DEFAULT_DOMAIN -> {
                // Check for cached default domain theme
                val cachedTheme = cacheManager.getCachedTheme(DomainThemeManager.DEFAULT_DOMAIN)?.theme
                // Unlike the subdomain branch, this does not consult the theme already in memory
                // for the default domain: only the disk cache, then createDefaultTheme.
                val theme = cachedTheme ?: createDefaultTheme()

                // Update  DomainThemeManager cache
                DomainThemeManager.updateCachedTheme(cleanDomain, theme)
                theme
            }

            // Subdomain of the default domain -> default domain theme temporarily
            cleanDomain.endsWith(".${DomainThemeManager.DEFAULT_DOMAIN}") -> {
                // Check first existing theme in  DomainThemeManager
                val existingTheme = DomainThemeManager.getCurrentThemeForDomain(DomainThemeManager.DEFAULT_DOMAIN)
                // Lookup order is the theme already held for the default domain, then the cache, then
                // the built-in default.
                val theme = existingTheme ?: run {
                    // Or take from cache
                    cacheManager.getCachedTheme(DomainThemeManager.DEFAULT_DOMAIN)?.theme
                        ?: createFallbackTheme(DomainThemeManager.DEFAULT_DOMAIN) ?: return null
                }

                // Set temporary fallback
                DomainThemeManager.updateTemporaryFallbackTheme(cleanDomain, DomainThemeManager.DEFAULT_DOMAIN, theme)
                // The returned value is the default domain's theme as found, so the subdomain
                // shows that theme's colors and version until a CDN theme replaces it.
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
        // Compares part by part as integers, padding the shorter list with zeros, and a part that
        // is not a number counts as 0. For example, "1.10" vs "1.9" gives true at the second part;
        // "2.0" vs "2" gives false because they pad to equal; "1.x" vs "1.0" gives false because
        // "x" becomes 0.
        return try {
            val newParts = newVersion.split(".").map { it.toIntOrNull() ?: 0 }
            val currentParts = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }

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
            // If the comparison throws, any textual difference counts as newer, so an update is
            // favored over keeping the current theme.
            newVersion != currentVersion
        }
    }

    /**
     * Runs at most one refreshThemeInBackground per domain at a time. A caller that sees the flag
     * set returns at once. A caller that arrives between the check and the lock waits for the
     * mutex and then runs its own refresh, because the flag is cleared before the lock is
     * released.
     */
    private suspend fun refreshThemeInBackgroundCoordinated(domain: String, currentTheme: EnterpriseThemeConfig) {
        val refreshKey = "refresh_$domain"

        // Check for already active background refresh
        if (activeDownloads[refreshKey] == true) {
            Timber.tag("01-Theme").d("Background refresh already in progress for domain: $domain, skipping")
            return
        }

        // Mutex per refresh key, kept in downloadMutexes
        val mutex = downloadMutexes.getOrPut(refreshKey) { Mutex() }

        // A return inside this block exits the whole function, and withLock still releases the
        // mutex on the way out.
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

    /**
     * Background refresh with complete asset cycle restart:
     * 1. Check if theme has changed (version)
     * 2. If expired: reset all asset timestamps for a fresh cycle
     * 3. If outdated: download new theme version (or reuse existing if same version)
     * 4. Ensure all assets are downloaded and functional
     */
    private suspend fun refreshThemeInBackground(domain: String, currentTheme: EnterpriseThemeConfig) {
        // Refresh pass for a cached theme. It hands temporary fallbacks to refreshFromCdnIfNewer,
        // resets asset timestamps when the assets have expired, and replaces the theme only when
        // both the version check and the downloaded file show a different version. Every exception
        // is logged and swallowed, so the caller's current theme stays in place.
        try {
            Timber.tag(TAG).d("Background refresh started for domain: $domain")

            // Temporary fallback theme: only refresh from the CDN if a newer version exists
            if (DomainThemeManager.isTemporaryFallback(domain)) {
                // This takes the "scheduled_refresh_" key while the caller still holds this
                // domain's "refresh_" mutex; the two keys differ, so no mutex is requested twice.
                refreshFromCdnIfNewer(domain, currentTheme.version)
                return
            }

            // Step 1: Check if assets are expired and need fresh cycle
            val assetsExpired = cacheManager.areAssetsExpired(domain, currentTheme)
            // The reset happens before the version check and whatever its result, so an expired
            // domain starts a new asset cycle even when no newer theme exists.
            if (assetsExpired) {
                Timber.tag(TAG).d("Assets expired for $domain, resetting timestamps and checking for theme updates")

                // Step 2: Reset all asset timestamps for a fresh cycle
                val resetCount = cacheManager.resetAssetTimestamps(domain)
                Timber.tag(TAG).d("Reset timestamps for $resetCount assets in domain: $domain")
            }

            // Step 3: Check if we need a new theme version
            val needsUpdate = checkForVersionUpdate(domain, currentTheme.version)

            // The check above is not forced. During the grace period it passes its gate only
            // through the stack-name test, which looks for this method's name.
            if (!needsUpdate) {
                // Step 4a: No new version available - timestamps may already have been reset above.
                if (assetsExpired) {
                    Timber.tag(TAG).d("Assets were expired but theme version is current - timestamps reset, no download needed")
                } else {
                    Timber.tag(TAG).d("No theme update needed and assets are fresh")
                }
                // The current theme is written back through saveTheme even when nothing changed,
                // on this path and on the one below.
                cacheManager.saveTheme(domain, currentTheme)
                return
            }

            // Step 5: Newer version available - download fresh theme
            Timber.tag(TAG).d("Newer version detected for $domain, downloading fresh theme")
            val newTheme = loadThemeFromCDN(domain)
            // A failed download and an unchanged version are handled the same way: the current
            // theme is saved again, and language packs and assets are left alone. Example: current
            // "3.2", the check saw "3.3", the download fails, so "3.2" stays.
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
            // The triggerDomainChange call below runs in every case, whether or not this asset
            // repair already called triggerDomainChange itself.
            ensureThemeAssetsAvailable(domain, newTheme)
            DomainThemeManager.triggerDomainChange()
            Timber.tag(TAG).d("Updated current theme and triggered recomposition")
        } catch (e: Exception) {
            Timber.tag(TAG).d("Background refresh error for $domain: ${e.message}")
            // Keep using current theme - background refresh failed
        }
    }

    /**
     * Refresh language packs in background
     */
    private suspend fun refreshLanguagePacksInBackground(domain: String, theme: EnterpriseThemeConfig, force: Boolean = false) {
        // Looks up the language-pack manager for the cache manager's context on each call and
        // passes force through unchanged.
        val manager = ThemeLanguagePackManager.getInstance(cacheManager.context)
        manager.refreshFromCdn(domain, theme, force = force)
    }

    /**
     * Refresh language packs if needed for current theme
     */
    private fun refreshLanguagePacksIfNeeded(domain: String, theme: EnterpriseThemeConfig) {
        val manager = ThemeLanguagePackManager.getInstance(cacheManager.context)

        // The decision is made synchronously on the calling thread, which inside
        // loadThemeWithCaching is the caller's own thread; only the refresh itself goes to
        // backgroundScope, with force = false.
        if (manager.needsCdnRefresh(domain, theme)) {
            backgroundScope.launch {
                refreshLanguagePacksInBackground(domain, theme, force = false)
            }
        }
    }

    /**
     * Downloads all assets defined in the theme's manifest in the background
     * @param domain The domain identifier for the theme
     * @param theme The theme configuration
     * @param skipVersionCheck Flag reported in the download log
     */
    private suspend fun downloadAllAssetsInBackground(domain: String, theme: EnterpriseThemeConfig, skipVersionCheck: Boolean = false) {
        // Runs one asset pass per domain at a time. A second caller waits for the mutex and then
        // runs its own pass; entries already cached come back from downloadAssetIfNeeded without
        // being fetched again.
        val downloadKey = "assets_$domain"

        // Check if asset download is already in progress for this domain
        if (activeDownloads[downloadKey] == true) {
            // This only logs and does not return, so the caller continues to the mutex below and
            // waits there.
            Timber.tag("01-Theme-Asset").d("Asset download already in progress for domain: $domain, waiting")
        }

        val mutex = downloadMutexes.getOrPut(downloadKey) { Mutex() }

        mutex.withLock {
            try {
                // Double-check after acquiring lock (another thread might have started the download)
                if (activeDownloads[downloadKey] == true) {
                    Timber.tag("01-Theme-Asset").d("Asset download started by another thread for domain: $domain, skipping")
                    return
                }

                // Set before the null-assets and empty-manifest checks; their returns still pass
                // through the finally block, which clears the flag.
                activeDownloads[downloadKey] = true

                val assets = theme.assets
                if (assets == null) {
                    Timber.tag("01-Theme-Asset").d("No assets defined in theme for domain: $domain")
                    return
                }

                val manifest = assets.manifest
                if (manifest.isEmpty()) {
                    Timber.tag("01-Theme-Asset").d("Empty asset manifest for domain: $domain")
                    return
                }

                Timber.tag("01-Theme-Asset").d("Starting asset download for domain: $domain (skipVersionCheck: $skipVersionCheck)")
                Timber.tag("01-Theme-Asset").d("Assets to download: ${manifest.keys.joinToString(", ")}")

                // The counters are atomic because the per-asset coroutines below may run in
                // parallel on IO threads.
                val downloadedCount = AtomicInteger(0)
                val skippedCount = AtomicInteger(0)

                // Download all assets concurrently and wait for all of them
                coroutineScope {
                    // coroutineScope returns only after every launched child finishes, and each
                    // child catches its own exceptions, so one failing asset does not cancel the
                    // others. Example: three entries, one already cached and two fetched, logs
                    // "Downloaded: 2, Skipped: 1". Skipped also counts entries whose download
                    // failed, because downloadAssetIfNeeded returns false for them.
                    manifest.map { (assetId, assetManifest) ->
                        launch {
                            try{
                                    if (downloadAssetIfNeeded(domain, assetId, assetManifest)) {
                                        downloadedCount.incrementAndGet()
                                    } else {
                                        skippedCount.incrementAndGet()
                                    }
                            }
                        catch (e: Exception) {
                            Timber.tag("01-Theme-Asset").e("Error downloading asset '$assetId' for domain $domain: ${e.message}")
                        }
                    }
                }

            }
                Timber.tag("01-Theme-Asset").d("Asset download completed for domain: $domain")
                Timber.tag("01-Theme-Asset").d("  Downloaded: $downloadedCount, Skipped: $skippedCount")
            } catch (e: Exception) {
                Timber.tag("01-Theme-Asset").e("Error in asset download for domain $domain: ${e.message}")
            } finally {
                activeDownloads.remove(downloadKey)
            }
        }
    }

    /**
     * Download an asset if it doesn't exist in cache
     * Returns true if a download was started, false if asset already cached
     */
    internal suspend fun downloadAssetIfNeeded(
        domain: String,
        assetId: String,
        assetManifest: EnterpriseAssetManifest,
    ): Boolean {
        // Per-asset key, for example "a.example_logo" for asset "logo". The key is shared by the
        // light and dark variants, so both variants of one asset are handled in a single locked
        // pass. The method returns true only if at least one file was downloaded on this call;
        // existing files, aliases and failed downloads all give false.
        val downloadKey = "${domain}_$assetId"

        if (activeDownloads[downloadKey] == true) {
            Timber.tag("01-Theme-Asset").d("Asset $assetId already being downloaded for domain: $domain, waiting")
        }

        val mutex = downloadMutexes.getOrPut(downloadKey) { Mutex() }

        return mutex.withLock {
            try {
                if (activeDownloads[downloadKey] == true) {
                    Timber.tag("01-Theme-Asset").d("Asset $assetId download started by another thread for domain: $domain, skipping")
                    return@withLock false
                }

                activeDownloads[downloadKey] = true

                var downloadStarted = false

                val lightUrl = assetManifest.light.url
                val darkUrl = assetManifest.dark.url

                // Check if we have a shared asset (same URL, hash, and size for both light and dark)
                val isSharedAsset =
                    (
                        lightUrl == darkUrl &&
                            assetManifest.light.hash == assetManifest.dark.hash &&
                            assetManifest.light.size == assetManifest.dark.size
                    )

                // A shared asset is stored once as the light file, and the dark slot gets an alias
                // to it. The alias is created again on every pass, even when the shared file was
                // already cached.
                if (isSharedAsset) {
                    // For shared assets, check if we have a shared cached file
                    val sharedAsset = cacheManager.getCachedAsset(domain, assetId, isDark = false)

                    if (sharedAsset == null) {
                        Timber.tag("01-Theme-Asset").d("Downloading shared asset: $assetId")

                        // A failed shared download returns false before any alias is created.
                        val sharedFile =
                            cacheManager.downloadAndCacheAsset(
                                domain,
                                assetId,
                                assetManifest.light,
                                isDark = false,
                            )
                                ?: return@withLock false

                        // Create the dark alias for the shared file
                        cacheManager.createAssetAlias(domain, assetId, sharedFile, isDark = true)

                        downloadStarted = true
                        Timber.tag("01-Theme-Asset").d("Successfully downloaded shared asset: $assetId")
                    } else {
                        // Create alias from existing shared asset
                        cacheManager.createAssetAlias(domain, assetId, sharedAsset, isDark = true)
                    }
                } else {
                    // Handle separate light and dark assets

                    // Check light and dark assets
                    val existingLight = cacheManager.getCachedAsset(domain, assetId, isDark = false)
                    val existingDark = cacheManager.getCachedAsset(domain, assetId, isDark = true)

                    // Light and dark are checked and fetched independently, one after the other. A
                    // null result for one does not stop the other, and either success makes the
                    // result true.
                    if (existingLight == null) {
                        val lightFile =
                            cacheManager.downloadAndCacheAsset(
                                domain,
                                assetId,
                                assetManifest.light,
                                isDark = false,
                            )
                        if (lightFile != null) {
                            downloadStarted = true
                            Timber.tag("01-Theme-Asset").d("Downloaded light variant: $assetId")
                        }
                    }

                    // Check dark asset
                    if (existingDark == null) {
                        val darkFile =
                            cacheManager.downloadAndCacheAsset(
                                domain,
                                assetId,
                                assetManifest.dark,
                                isDark = true,
                            )
                        if (darkFile != null) {
                            downloadStarted = true
                            Timber.tag("01-Theme-Asset").d("Downloaded dark variant: $assetId")
                        }
                    }
                }

                return@withLock downloadStarted
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the surrounding pass stops this asset instead of
                // being reported as an ordinary failure.
                throw e
            } catch (e: Exception) {
                Timber.tag("01-Theme-Asset").e("Error downloading asset $assetId: ${e.message}")
                return@withLock false
            } finally {
                // Clear the downloading flag
                activeDownloads.remove(downloadKey)
            }
        }
    }


    /**
     * Get an asset file for the given asset ID, either from cache or by downloading
     */
    suspend fun getAssetFile(domain: String, assetId: String, isDark: Boolean): File? {
        // Resolves the asset from the theme in memory, or else from the disk-cached theme, which
        // is then put into memory. With neither, it returns null without any network request.
        // Unlike loadThemeWithCaching, it never fetches theme.json.
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        Timber.tag("01-Theme-Asset").d("getAssetFile called for assetId: $assetId, isDark: $isDark")

        // Get the current theme from memory
        val theme = DomainThemeManager.getCurrentThemeForDomain(cleanDomain)

        if (theme == null) {
            Timber.tag("01-Theme-Asset").d("No theme available in memory for domain: $cleanDomain, trying disk cache")
            // Try to get theme from cache as fallback
            val cachedTheme = cacheManager.getCachedTheme(cleanDomain)
            if (cachedTheme != null) {
                // Update memory cache with cached theme
                DomainThemeManager.updateCachedTheme(cleanDomain, cachedTheme.theme)
                return getAssetFileFromTheme(cleanDomain, assetId, isDark, cachedTheme.theme)
            }
            Timber.tag("01-Theme-Asset").d("No theme available for domain: $cleanDomain")
            return null
        }

        return getAssetFileFromTheme(cleanDomain, assetId, isDark, theme)
    }

    /**
     * Internal helper to get asset file from a theme configuration
     */
    private suspend fun getAssetFileFromTheme(domain: String, assetId: String, isDark: Boolean, theme: EnterpriseThemeConfig): File? {
        // Find the asset in the manifest
        val assetInfo = theme.assets?.manifest?.get(assetId)
        if (assetInfo == null) {
            Timber.tag("01-Theme-Asset").d("Asset not found in theme manifest: $assetId")
            return null
        }

        // Select the appropriate variant
        val variant = if (isDark) assetInfo.dark else assetInfo.light
        Timber.tag("01-Theme-Asset").d("Asset variant for $assetId (dark: $isDark): ${variant.url}")

        // First, try to find the asset in cache (background might have downloaded it)
        // Check multiple times with small delays to give background download a chance
        for (i in 0..2) {
            // Makes at most three cache checks: the first two back to back, then a 500 ms wait
            // after the second and another after the third. Up to about one second therefore
            // passes before the direct download, and the last wait is not followed by another
            // check.
            val cachedAsset = cacheManager.getCachedAsset(domain, assetId, isDark)
            if (cachedAsset != null) {
                Timber.tag("01-Theme-Asset").d("Asset found in cache: ${cachedAsset.absolutePath}")
                return cachedAsset
            }
            // Small delay after every check but the first
            if (i > 0) {
                Timber.tag("01-Theme-Asset").d("Asset not found in cache, waiting for background download (attempt ${i + 1})")
                delay(500)
            }
        }

        // If still not in cache after retries, download it
        Timber.tag("01-Theme-Asset").d("Asset not in cache after retries, downloading: $assetId")
        return try {
            // Downloads only the requested variant, and returns null if the download throws.
            cacheManager.downloadAndCacheAsset(domain, assetId, variant, isDark)
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Failed to download asset $assetId: ${e.message}")
            null
        }
    }

    // Parse theme JSON into a data class using Kotlin serialization
    private fun parseThemeJson(jsonString: String): EnterpriseThemeConfig? {
        // Second stage, used after loadThemeFromCDN's own decode fails: it repeats the same
        // lenient class decode, then tries the manual parser. Any exception from either becomes
        // null.
        return try {
            val json = Json { 
                ignoreUnknownKeys = true
            }
             json.decodeFromString<EnterpriseThemeConfig>(jsonString)
        } catch (e: Exception) {
            Timber.tag("01-Theme").d("Error parsing theme JSON with serialization: ${e.message}")
            // Fall back to manual parsing
            Timber.tag("01-Theme").d("Falling back to manual parsing...")
            try {
                parseThemeJsonManually(jsonString)
            } catch (e2: Exception) {
                Timber.tag("01-Theme").d("Manual parsing also failed: ${e2.message}")
                null
            }
        }
    }


    /**
     * Parses a theme JSON string by hand; returns null if the light or dark colors are missing
     * or the JSON can't be read.
     */
    private fun parseThemeJsonManually(jsonString: String): EnterpriseThemeConfig? {
        try {
            // Uses the default Json instance; invalid JSON throws here and ends in the catch block
            // below, which returns null.
            val jsonObject = Json.parseToJsonElement(jsonString).jsonObject

            // Parse minimal required structure
            val metadataObj = jsonObject["metadata"]?.jsonObject ?: return null
            // Only a missing "metadata" object rejects the theme. Missing fields inside it become
            // empty strings, except identity, which stays null.
            val metadata = EnterpriseThemeMetadata(
                name = metadataObj["name"]?.jsonPrimitive?.content ?: "",
                identity = metadataObj["identity"]?.jsonPrimitive?.contentOrNull,
                description = metadataObj["description"]?.jsonPrimitive?.content ?: "",
                author = metadataObj["author"]?.jsonPrimitive?.content ?: "",
                created = metadataObj["created"]?.jsonPrimitive?.content ?: ""
            )

            // Colors are read from "light.colors" and "dark.colors". If either path is absent, the
            // whole theme is rejected, whereas missing keys inside a colors object take the
            // defaults from parseColorSet.
            val lightColors = jsonObject["light"]?.jsonObject?.get("colors")?.jsonObject?.let { colorsObj ->
                parseColorSet(colorsObj)
            } ?: return null

            val darkColors = jsonObject["dark"]?.jsonObject?.get("colors")?.jsonObject?.let { colorsObj ->
                parseColorSet(colorsObj)
            } ?: return null

            val assets = jsonObject["assets"]?.jsonObject?.let { assetsObj ->
                val manifestObj = assetsObj["manifest"]?.jsonObject ?: JsonObject(emptyMap())
                val manifest = mutableMapOf<String, EnterpriseAssetManifest>()

                // Entries without both a light and a dark object are skipped
                manifestObj.forEach { (key, value) ->
                    val assetObj = value.jsonObject
                    // value.jsonObject throws when a manifest entry is not a JSON object, and that
                    // exception rejects the whole theme through the outer catch, not just the one
                    // entry.
                    val lightObj = assetObj["light"]?.jsonObject
                    val darkObj = assetObj["dark"]?.jsonObject

                    if (lightObj != null && darkObj != null) {
                        // A size that is missing or not a whole number becomes 0L, and a missing
                        // url or hash becomes an empty string.
                        manifest[key] = EnterpriseAssetManifest(
                            light = EnterpriseAssetInfo(
                                url = lightObj["url"]?.jsonPrimitive?.content ?: "",
                                hash = lightObj["hash"]?.jsonPrimitive?.content ?: "",
                                size = lightObj["size"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
                            ),
                            dark = EnterpriseAssetInfo(
                                url = darkObj["url"]?.jsonPrimitive?.content ?: "",
                                hash = darkObj["hash"]?.jsonPrimitive?.content ?: "",
                                size = darkObj["size"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
                            )
                        )
                    }
                }

                // An "assets" object without a "manifest" still yields assets, with an empty
                // manifest, which downloadAllAssetsInBackground treats as nothing to fetch.
                EnterpriseThemeAssets(
                    baseUrl = assetsObj["baseUrl"]?.jsonPrimitive?.content ?: "",
                    version = assetsObj["version"]?.jsonPrimitive?.content ?: "1.0",
                    manifest = manifest
                )
            }

            // cacheControl is null when the key is absent. maxAge gets a fixed default string, and
            // mustRevalidate is true or false only for exactly those strings; any other value
            // gives null.
            val cacheControl = jsonObject["cacheControl"]?.jsonObject?.let { cacheObj ->
                EnterpriseThemeCacheControl(
                    maxAge = cacheObj["maxAge"]?.jsonPrimitive?.content ?: "86400",
                    staleWhileRevalidate = cacheObj["staleWhileRevalidate"]?.jsonPrimitive?.content,
                    mustRevalidate = cacheObj["mustRevalidate"]?.jsonPrimitive?.content?.toBooleanStrictOrNull()
                )
            }

            // A missing top-level version becomes "1.0", the same default the version checks use
            // for theme.json files without one.
            return EnterpriseThemeConfig(
                version = jsonObject["version"]?.jsonPrimitive?.content ?: "1.0",
                metadata = metadata,
                light = EnterpriseThemeColors(lightColors),
                dark = EnterpriseThemeColors(darkColors),
                assets = assets,
                cacheControl = cacheControl
            )

        } catch (e: Exception) {
            Timber.tag("01-Theme").d("Error in manual parsing: ${e.message}")
            return null
        }
    }


    /**
     * Every color key missing from the object gets a fixed hex default, so a partial colors object
     * still yields a full set. The four gradient stops have no default here and stay null when
     * absent.
     */
    private fun parseColorSet(colorsObj: JsonObject): EnterpriseColorSet {
        return EnterpriseColorSet(
            // Text colors
            textPrimary = colorsObj["textPrimary"]?.jsonPrimitive?.content ?: "#000000",
            textSecondary = colorsObj["textSecondary"]?.jsonPrimitive?.content ?: "#666666",
            textPlaceholder = colorsObj["textPlaceholder"]?.jsonPrimitive?.content ?: "#999999",
            textCriticalPrimary = colorsObj["textCriticalPrimary"]?.jsonPrimitive?.content ?: "#FF0000",
            textSuccessPrimary = colorsObj["textSuccessPrimary"]?.jsonPrimitive?.content ?: "#00FF00",
            textInfoPrimary = colorsObj["textInfoPrimary"]?.jsonPrimitive?.content ?: "#0000FF",

            // Icon colors
            iconPrimary = colorsObj["iconPrimary"]?.jsonPrimitive?.content ?: "#000000",
            iconSecondary = colorsObj["iconSecondary"]?.jsonPrimitive?.content ?: "#666666",
            iconTertiary = colorsObj["iconTertiary"]?.jsonPrimitive?.content ?: "#999999",
            iconQuaternary = colorsObj["iconQuaternary"]?.jsonPrimitive?.content ?: "#CCCCCC",
            iconAccentTertiary = colorsObj["iconAccentTertiary"]?.jsonPrimitive?.content ?: "#6750A4",
            iconCriticalPrimary = colorsObj["iconCriticalPrimary"]?.jsonPrimitive?.content ?: "#FF0000",
            iconSuccessPrimary = colorsObj["iconSuccessPrimary"]?.jsonPrimitive?.content ?: "#00FF00",

            // Background colors
            bgAccentRest = colorsObj["bgAccentRest"]?.jsonPrimitive?.content ?: "#6750A4",
            bgAccentSelected = colorsObj["bgAccentSelected"]?.jsonPrimitive?.content ?: "#6750A4",
            bgCanvasDefault = colorsObj["bgCanvasDefault"]?.jsonPrimitive?.content ?: "#FFFFFF",
            bgCanvasDisabled = colorsObj["bgCanvasDisabled"]?.jsonPrimitive?.content ?: "#F5F5F5",
            bgSubtlePrimary = colorsObj["bgSubtlePrimary"]?.jsonPrimitive?.content ?: "#F5F5F5",
            bgSubtleSecondary = colorsObj["bgSubtleSecondary"]?.jsonPrimitive?.content ?: "#EEEEEE",
            bgActionPrimaryRest = colorsObj["bgActionPrimaryRest"]?.jsonPrimitive?.content ?: "#6750A4",
            bgActionPrimaryHovered = colorsObj["bgActionPrimaryHovered"]?.jsonPrimitive?.content ?: "#7F67BE",
            bgActionPrimaryPressed = colorsObj["bgActionPrimaryPressed"]?.jsonPrimitive?.content ?: "#4F378B",
            bgActionPrimaryDisabled = colorsObj["bgActionPrimaryDisabled"]?.jsonPrimitive?.content ?: "#CCCCCC",

            // Border colors
            borderInteractivePrimary = colorsObj["borderInteractivePrimary"]?.jsonPrimitive?.content ?: "#6750A4",
            borderInteractiveSecondary = colorsObj["borderInteractiveSecondary"]?.jsonPrimitive?.content ?: "#999999",
            borderInteractiveHovered = colorsObj["borderInteractiveHovered"]?.jsonPrimitive?.content ?: "#7F67BE",
            borderCriticalPrimary = colorsObj["borderCriticalPrimary"]?.jsonPrimitive?.content ?: "#FF0000",
            borderSuccessPrimary = colorsObj["borderSuccessPrimary"]?.jsonPrimitive?.content ?: "#00FF00",

            // Gradient colors
            gradientActionStop1 = colorsObj["gradientActionStop1"]?.jsonPrimitive?.content,
            gradientActionStop2 = colorsObj["gradientActionStop2"]?.jsonPrimitive?.content,
            gradientActionStop3 = colorsObj["gradientActionStop3"]?.jsonPrimitive?.content,
            gradientActionStop4 = colorsObj["gradientActionStop4"]?.jsonPrimitive?.content
        )
    }

    /**
     * Built-in theme for the default domain, created anew on each call. Its version "1.0" means
     * any CDN theme that compares higher under isVersionNewer, such as "1.0.1", is treated as
     * newer.
     */
    private fun createDefaultTheme() = EnterpriseThemeConfig(
        version = "1.0",
        metadata = EnterpriseThemeMetadata(
            name = "Element X Default Theme",
            description = "Default Element X theme for ${DomainThemeManager.DEFAULT_DOMAIN}",
            author = "Element Team",
            created = "2025-01-08T00:00:00Z"
        ),
        light = EnterpriseThemeColors(
            EnterpriseColorSet(
                textPrimary = "#1C1B1F",
                textSecondary = "#49454F",
                textPlaceholder = "#73777F",
                textCriticalPrimary = "#B3261E",
                textSuccessPrimary = "#1D8348",
                textInfoPrimary = "#0F4C75",
                iconPrimary = "#1C1B1F",
                iconSecondary = "#49454F",
                iconTertiary = "#73777F",
                iconQuaternary = "#CAC4D0",
                iconAccentTertiary = "#6750A4",
                iconCriticalPrimary = "#B3261E",
                iconSuccessPrimary = "#1D8348",
                bgAccentRest = "#6750A4",
                bgAccentSelected = "#6750A4",
                bgCanvasDefault = "#FFFBFE",
                bgCanvasDisabled = "#F7F2FA",
                bgSubtlePrimary = "#F7F2FA",
                bgSubtleSecondary = "#E7E0EC",
                bgActionPrimaryRest = "#6750A4",
                bgActionPrimaryHovered = "#7F67BE",
                bgActionPrimaryPressed = "#4F378B",
                bgActionPrimaryDisabled = "#E7E0EC",
                borderInteractivePrimary = "#6750A4",
                borderInteractiveSecondary = "#79747E",
                borderInteractiveHovered = "#7F67BE",
                borderCriticalPrimary = "#B3261E",
                borderSuccessPrimary = "#1D8348"
            )
        ),
        dark = EnterpriseThemeColors(
            EnterpriseColorSet(
                textPrimary = "#E6E1E5",
                textSecondary = "#CAC4D0",
                textPlaceholder = "#938F99",
                textCriticalPrimary = "#F2B8B5",
                textSuccessPrimary = "#A8E6CF",
                textInfoPrimary = "#B3D9FF",
                iconPrimary = "#E6E1E5",
                iconSecondary = "#CAC4D0",
                iconTertiary = "#938F99",
                iconQuaternary = "#49454F",
                iconAccentTertiary = "#D0BCFF",
                iconCriticalPrimary = "#F2B8B5",
                iconSuccessPrimary = "#A8E6CF",
                bgAccentRest = "#D0BCFF",
                bgAccentSelected = "#D0BCFF",
                bgCanvasDefault = "#141218",
                bgCanvasDisabled = "#211F26",
                bgSubtlePrimary = "#211F26",
                bgSubtleSecondary = "#2B2930",
                bgActionPrimaryRest = "#D0BCFF",
                bgActionPrimaryHovered = "#E8DEF8",
                bgActionPrimaryPressed = "#B69DF8",
                bgActionPrimaryDisabled = "#2B2930",
                borderInteractivePrimary = "#D0BCFF",
                borderInteractiveSecondary = "#938F99",
                borderInteractiveHovered = "#E8DEF8",
                borderCriticalPrimary = "#F2B8B5",
                borderSuccessPrimary = "#A8E6CF"
            )
        )
    )

}
