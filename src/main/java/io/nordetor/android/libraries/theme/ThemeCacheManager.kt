/*
 * Keeps an on-disk cache of per-domain theme configurations and their image assets under the app
 * cache directory, one folder per domain holding theme.json and an assets subfolder. Theme reads
 * go through getCachedTheme, which migrates old flat files, backfills a missing identity from the
 * bundled theme and rejects a legacy default entry; saveTheme merges local extensions and computes
 * expiry. Assets are downloaded to a temp file, checked by size and SHA-256, then renamed into
 * place. Asset freshness is judged from the file's last-modified time against maxAge, and an
 * expired file is touched to extend its lease when a CDN version check matches or fails.
 * DomainThemeManager holds the in-memory themes, is consulted before the files, and receives
 * themes loaded by preloading and bundled seeding.
 */
package io.nordetor.android.libraries.theme

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/**
 * Enhanced theme cache manager with individual asset caching and cache invalidation
 * Implements cache-first strategy with background preloading and Cache-Control support
 */
class ThemeCacheManager private constructor(internal val context: Context) {

    /**
     * Double-checked locking: the unsynchronized read serves the common case, and the second read
     * inside synchronized stops two threads from both constructing an instance.
     */
    companion object {
        @Volatile
        private var instance: ThemeCacheManager? = null

        /**
         * Only the application context is kept, so an Activity passed in is not retained; on later
         * calls the context argument is ignored once the instance exists.
         */
        fun getInstance(context: Context): ThemeCacheManager {
            return instance ?: synchronized(this) {
                instance ?: ThemeCacheManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * Root of the cache; getDomainCacheDir places each domain in a subfolder here, and the older
     * flat layout stored <domain>.json files directly in it.
     */
    private val cacheDir = File(context.cacheDir, "themes")
    /**
     * ignoreUnknownKeys lets cached files, bundled themes and CDN responses that carry extra
     * fields still decode instead of throwing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    // Background preloading
    private var isPreloadingActive = false
    /**
     * Used with tryLock, so a second concurrent preload returns at once instead of suspending
     * until the first one finishes.
     */
    private val preloadingMutex = Mutex()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and Dispatchers.IO suits
     * the file reads done by preloading.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Cache hit rate tracking
    private val cacheMetrics = ConcurrentHashMap<String, CacheMetrics>()
    /**
     * Set to true by the first preload that gets past compareAndSet and not reset anywhere in this
     * class, so the preload body runs at most once per instance.
     */
    private val isPreloading = AtomicBoolean(false)

    /**
     * Registration with DomainThemeManager comes first, then the directory is created if absent,
     * then the delayed preload is scheduled.
     */
    init {
        DomainThemeManager.registerCacheManager(this)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
            Timber.tag("01-Theme-Cache").d("Created theme cache directory: ${cacheDir.absolutePath}")
        }

        // Start background preloading after a short delay
        if (!isPreloading.get()) {
            // Launching on backgroundScope lets the constructor return immediately; the 5000 ms
            // delay pushes the file read past startup work.
            backgroundScope.launch {
                delay(5000)
                preloadPopularThemes()
            }
        }
    }

    /**
     * The three outcomes tallied per domain by updateCacheMetrics: memory hits come from
     * preloading, file hits and misses from getCachedTheme.
     */
    enum class CacheAccessType {
        MEMORY_HIT, FILE_HIT, MISS
    }

    /**
     * Load the cached theme of the current domain into the memory cache (runs once)
     */
    private suspend fun preloadPopularThemes() {
        // tryLock returns false rather than suspending when another preload holds the mutex; the
        // early return sits before the try, so unlock is only reached by the holder.
        if (!preloadingMutex.tryLock()) {
            Timber.tag("01-Theme").d("Background preloading already in progress, skipping")
            return
        }

        try {
            // compareAndSet flips the flag exactly once; any later call that gets the lock takes
            // the else branch and only logs.
            if (isPreloading.compareAndSet(false, true)) {
                // Uses the selected domain, or DEFAULT_DOMAIN when none is selected, so the list
                // below holds exactly one domain.
                val currentDomain = DomainThemeManager.currentSelectedDomain ?: DomainThemeManager.DEFAULT_DOMAIN
                val popularDomains = listOf(currentDomain)

                Timber.tag("01-Theme").d("Starting background preloading for ${popularDomains.size} popular domains")

                popularDomains.forEach { domain ->
                    try {
                        // getCachedTheme records its own FILE_HIT or MISS, so a successful preload
                        // is counted twice: that file hit plus the MEMORY_HIT below.
                        val cachedTheme = getCachedTheme(domain)
                        if (cachedTheme != null) {
                            // Hands the theme to DomainThemeManager's memory cache, so
                            // getCurrentTheme can later find it without reading theme.json.
                            DomainThemeManager.updateCachedTheme(domain, cachedTheme.theme)
                            Timber.tag("01-Theme-Cache").d("Preloaded theme for domain: $domain (memory cache)")
                            updateCacheMetrics(domain, CacheAccessType.MEMORY_HIT, 0)
                        } else {
                            Timber.tag("01-Theme-Cache").d("No cached theme found for preloading: $domain")
                        }
                    } catch (e: Exception) {
                        // Caught per domain, so a failure for one domain is logged and the loop
                        // carries on to the rest.
                        Timber.tag("01-Theme-Cache").e("Error preloading theme for $domain: ${e.message}")
                    }
                }

                Timber.tag("01-Theme").d("Background preloading completed")
            } else {
                Timber.tag("01-Theme").d("Background preloading already completed, skipping")
            }
        } finally {
            // Unlocking in finally keeps an exception from leaving the mutex held, which would
            // make every later preload skip.
            preloadingMutex.unlock()
        }
    }

    /**
     * Update cache metrics for performance tracking
     */
    private fun updateCacheMetrics(domain: String, accessType: CacheAccessType, accessTimeMs: Long) {
        // getOrPut on the ConcurrentHashMap creates a new CacheMetrics the first time a domain is
        // seen and returns the same object afterwards.
        val metrics = cacheMetrics.getOrPut(domain) { CacheMetrics() }

        when (accessType) {
            CacheAccessType.MEMORY_HIT -> {
                metrics.memoryHits++
                Timber.tag("01-Theme-Cache").d("Memory cache hit for domain: $domain (${accessTimeMs}ms)")
            }
            CacheAccessType.FILE_HIT -> {
                metrics.fileHits++
                Timber.tag("01-Theme-Cache").d("File cache hit for domain: $domain (${accessTimeMs}ms)")
            }
            CacheAccessType.MISS -> {
                metrics.misses++
                Timber.tag("01-Theme-Cache").d("Cache miss for domain: $domain (${accessTimeMs}ms)")
            }
        }

        // The running total and count feed getAvgAccessTime; accessCount includes every outcome,
        // hits and misses alike.
        metrics.totalAccessTime += accessTimeMs
        metrics.accessCount++

        // Log metrics summary every 10 accesses
        if (metrics.accessCount % 10 == 0L) {
            // getHitRate() is scaled by 100 and formatted to two decimals, so a rate of 0.75
            // prints as 75.00; the summary shows on the 10th, 20th, 30th access and so on.
            Timber.tag("01-Theme-Cache").d(
                "Cache metrics for $domain: hitRate=${String.format("%.2f", metrics.getHitRate() * 100)}%, " +
                        "avgTime=${String.format("%.1f", metrics.getAvgAccessTime())}ms"
            )
        }
    }

    /**
     * Get domain cache directory
     */
    private fun getDomainCacheDir(domain: String): File {
        // Dots become underscores, so a domain like chat.example.org is stored under
        // chat_example_org.
        return File(cacheDir, domain.replace(".", "_"))
    }

    /**
     * Get theme JSON file for domain
     */
    private fun getThemeJsonFile(domain: String): File {
        // The single JSON file per domain that holds a serialized CachedTheme, read by
        // getCachedTheme and written by saveTheme.
        return File(getDomainCacheDir(domain), "theme.json")
    }

    /**
     * Get assets directory for domain
     */
    private fun getAssetsDir(domain: String): File {
        // Downloaded and bundled asset files live here, named by getAssetFile as
        // <assetId>[-dark].<ext>.
        return File(getDomainCacheDir(domain), "assets")
    }

    /**
     * Migrate old flat cache file to new per-domain structure
     */
    private fun migrateOldCacheFile(domain: String): CachedTheme? {
        try {
            // The old layout used the same dot-to-underscore name with a .json suffix directly in
            // the root, e.g. chat_example_org.json.
            val oldCacheFile = File(cacheDir, "${domain.replace(".", "_")}.json")
            if (!oldCacheFile.exists()) return null

            Timber.tag("01-Theme").d("Found old cache file for $domain, migrating to new structure")

            val cachedJson = oldCacheFile.readText()
            // A decode failure jumps to the catch, which returns null and leaves the old file
            // where it was.
            val cachedTheme = json.decodeFromString<CachedTheme>(cachedJson)

            // Save in new format
            saveTheme(domain, cachedTheme.theme, cachedTheme.ttl)

            // Delete old file
            oldCacheFile.delete()
            // saveTheme rewrites the entry with a fresh cachedAt and expiry, but the value
            // returned below is the old decoded entry with its original timestamps.
            Timber.tag("01-Theme").d("Migrated and deleted old cache file for $domain")

            return cachedTheme
        } catch (e: Exception) {
            Timber.tag("01-Theme").d("Error migrating old cache file for $domain: ${e.message}")
            return null
        }
    }

    /**
     * Get cached theme for domain with performance metrics
     */
    fun getCachedTheme(domain: String): CachedTheme? {
        // Wall-clock start used to time the lookup for metrics; the timing covers migration and
        // identity backfill when they happen.
        val startTime = System.currentTimeMillis()

        // Any exception from reading or decoding becomes null here, so a corrupt file is reported
        // and counted as a miss rather than thrown.
        val result = try {
            val themeJsonFile = getThemeJsonFile(domain)
            // A missing theme.json is the only case in which migration from the old flat file is
            // attempted.
            if (!themeJsonFile.exists()) {
                // Try to migrate from old flat file structure
                val migratedTheme = migrateOldCacheFile(domain)
                if (migratedTheme != null) {
                    Timber.tag("01-Theme").d("Successfully migrated theme for $domain")
                    migratedTheme
                } else {
                    Timber.tag("01-Theme-Cache").d("No cache file found for domain: $domain")
                    null
                }
            } else {
                val cachedJson = themeJsonFile.readText()
                // If the cached theme has no identity, this can rewrite theme.json with one taken
                // from the bundled theme for the same domain.
                val cached = withBundledIdentityIfMissing(
                    json.decodeFromString<CachedTheme>(cachedJson),
                    domain,
                    themeJsonFile
                )

                // For any domain other than the default, an entry whose name is the bundled
                // default theme's name and whose version is "1.0" is treated as a leftover
                // fallback rather than that domain's theme.
                if (domain != DomainThemeManager.DEFAULT_DOMAIN && cached.theme.metadata.name == "Element X Default Theme" && cached.theme.version == "1.0") {
                    Timber.tag("01-Theme-State").w(
                        "Rejected legacy fallback cache: domain=$domain, themeName=${cached.theme.metadata.name}, themeVersion=${cached.theme.version}"
                    )
                    // With the file gone, the next call finds no theme.json, tries migration, and
                    // reports a miss unless an old flat file exists.
                    themeJsonFile.delete()
                    null
                } else {
                    cached
                }
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme-Cache").e("Error reading cached theme for $domain: ${e.message}")
            null
        }

        // Update metrics based on cache source
        val accessTime = System.currentTimeMillis() - startTime
        // A migrated result also counts as FILE_HIT, since it came from disk.
        if (result != null) {
            updateCacheMetrics(domain, CacheAccessType.FILE_HIT, accessTime)
        } else {
            updateCacheMetrics(domain, CacheAccessType.MISS, accessTime)
        }

        return result
    }

    /**
     * Save theme to individual cache
     */
    fun saveTheme(domain: String, theme: EnterpriseThemeConfig, ttl: Long? = null) {
        // All failures are logged and swallowed, so callers cannot tell whether the write
        // succeeded.
        try {
            val now = System.currentTimeMillis()

            // The previous cached theme is read only so local extensions can be carried over; a
            // missing or unreadable file is treated as no previous theme.
            val existingTheme = try {
                val existingFile = getThemeJsonFile(domain)
                if (existingFile.exists()) {
                    json.decodeFromString<CachedTheme>(existingFile.readText()).theme
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            // The check below compares by reference, so only a returned instance different from
            // theme is logged as having preserved extensions.
            val mergedTheme = theme.withLocalExtensionsFrom(existingTheme)

            if (mergedTheme !== theme) {
                Timber.tag("01-Theme").i("Preserved local theme extensions before saving cache for domain: $domain")
            }

            // Determine cache strategy based on server cache control vs local TTL
            val cachedTheme = when {
                // With server cache control present, CachedTheme.create derives the expiry and the
                // ttl argument is not used.
                mergedTheme.cacheControl != null -> {
                    // Server-provided cache control
                    Timber.tag("01-Theme").d("Using server cache control: maxAge=${mergedTheme.cacheControl.maxAge}s for domain: $domain")
                    CachedTheme.create(mergedTheme, domain, now)
                }
                else -> {
                    // Local TTL strategy (default 24h)
                    val effectiveTtl = ttl ?: 86400000L
                    Timber.tag("01-Theme").d("No server cache control, using TTL: ${effectiveTtl / 3600000}h for domain: $domain")
                    CachedTheme(
                        theme = mergedTheme,
                        domain = domain,
                        cachedAt = now,
                        downloadedAt = now,
                        effectiveExpiry = now + effectiveTtl,
                        ttl = effectiveTtl
                    )
                }
            }

            // Create directories
            val domainDir = getDomainCacheDir(domain)
            val assetsDir = getAssetsDir(domain)
            // mkdirs is a no-op for existing folders; the assets folder is created here even when
            // nothing will be downloaded, so later temp files have a parent.
            domainDir.mkdirs()
            assetsDir.mkdirs()

            // Save theme JSON
            val themeJsonFile = getThemeJsonFile(domain)
            val cachedJson = json.encodeToString(cachedTheme)
            // writeText replaces the whole file contents with the newly encoded entry.
            themeJsonFile.writeText(cachedJson)

            Timber.tag("01-Theme").d("Saved theme to cache for domain: $domain")
            Timber.tag("01-Theme").d("  Domain dir: ${domainDir.absolutePath}")
            Timber.tag("01-Theme").d("  Theme file: ${themeJsonFile.absolutePath}")
            Timber.tag("01-Theme").d("  Assets dir: ${assetsDir.absolutePath}")
            Timber.tag("01-Theme").d("  Cache expires in: ${cachedTheme.remainingHours()}h")

        } catch (e: Exception) {
            Timber.tag("01-Theme").d("Error saving theme to cache for $domain: ${e.message}")
        }
    }

    /**
     * Enhanced cache cleanup - preserves stale domain directories for offline theming.
     *
     * Deletes only: flat .json files, incomplete directories (no theme.json),
     * and corrupted directories. Expired but valid entries are kept so they
     * can be used as fallback when offline.
     */
    fun cleanupExpiredCache() {
        try {
            // listFiles returns null when the root is missing or unreadable, in which case there
            // is nothing to clean.
            val cacheDirs = cacheDir.listFiles() ?: return
            var cleanedCount = 0

            for (cacheEntry in cacheDirs) {
                // Directories are domain folders in the current layout; plain files are handled by
                // the flat-file branch further down.
                if (cacheEntry.isDirectory) {
                    try {
                        val themeJsonFile = File(cacheEntry, "theme.json")
                        if (!themeJsonFile.exists()) {
                            // Incomplete cache directory - delete immediately
                            cacheEntry.deleteRecursively()
                            cleanedCount++
                            Timber.tag("01-Theme").d("Deleted incomplete cache directory: ${cacheEntry.name}")
                        } else {
                            // Entries older than 7 days are only logged, never deleted
                            val cachedTheme = json.decodeFromString<CachedTheme>(themeJsonFile.readText())
                            // 604,800,000 ms is 7 days; an entry cached 8 days ago is logged as
                            // stale and kept, and an entry cached 2 days ago is passed over
                            // silently.
                            val maxAge = 604800000 // 7 days
                            if (System.currentTimeMillis() - cachedTheme.cachedAt > maxAge) {
                                Timber.tag("01-Theme").d("Preserved stale cache directory for offline theming: ${cacheEntry.name}")
                            }
                        }
                    } catch (e: Exception) {
                        // Can't parse the cached theme - consider it corrupted
                        cacheEntry.deleteRecursively()
                        cleanedCount++
                        Timber.tag("01-Theme").d("Deleted corrupted cache directory: ${cacheEntry.name}")
                    }
                } else if (cacheEntry.name.endsWith(".json")) {
                    // Old flat file structure - delete immediately
                    cacheEntry.delete()
                    // Non-directory entries that do not end in .json are neither deleted nor
                    // counted.
                    cleanedCount++
                    Timber.tag("01-Theme").d("Deleted old flat cache file: ${cacheEntry.name}")
                }
            }

            // The summary is logged only when something was removed.
            if (cleanedCount > 0) {
                Timber.tag("01-Theme").d("Cleaned up $cleanedCount expired/corrupted cache entries")
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme").d("Error during cache cleanup: ${e.message}")
        }
    }

    /**
     * Get cached asset file for domain - performs validation synchronously
     */
    fun getCachedAsset(domain: String, assetId: String, isDark: Boolean): File? {
        // The primary file must exist and pass the validity check; otherwise the same asset and
        // variant are tried under the temporary fallback domain named by DomainThemeManager, and
        // null is returned if that fails too.
        try {
            // The path comes from the current theme's manifest extension, which can trigger a
            // theme.json read through getCurrentTheme.
            val assetFile = getAssetFile(domain, assetId, isDark)
            
            if (!assetFile.exists()) {
                // Both the missing-file and the invalid-file branches below consult this fallback
                // in the same way.
                val fallbackDomain = DomainThemeManager.getTemporaryFallbackSource(domain)
                if (fallbackDomain != null) {
                    val fallbackAssetFile = getAssetFile(fallbackDomain, assetId, isDark)
                    // The fallback copy has to exist and also pass the validity check against its
                    // own domain's maxAge.
                    if (fallbackAssetFile.exists() && isAssetValidBlocking(fallbackDomain, assetId, isDark, fallbackAssetFile)) {
                        Timber.tag("01-Theme-Asset").i("Using temporary fallback asset: $assetId (dark: $isDark), domain=$domain, sourceDomain=$fallbackDomain")
                        return fallbackAssetFile
                    }
                }
                Timber.tag("01-Theme-Asset").d("Asset not cached or invalid: $assetId (dark: $isDark) for domain: $domain")
                return null
            }

            // An expired file triggers a lease check that can make a blocking network request, so
            // this method may block the calling thread for several seconds.
            if (!isAssetValidBlocking(domain, assetId, isDark, assetFile)) {
                val fallbackDomain = DomainThemeManager.getTemporaryFallbackSource(domain)
                if (fallbackDomain != null) {
                    val fallbackAssetFile = getAssetFile(fallbackDomain, assetId, isDark)
                    if (fallbackAssetFile.exists() && isAssetValidBlocking(fallbackDomain, assetId, isDark, fallbackAssetFile)) {
                        Timber.tag("01-Theme-Asset").i("Using temporary fallback asset: $assetId (dark: $isDark), domain=$domain, sourceDomain=$fallbackDomain")
                        return fallbackAssetFile
                    }
                }
                Timber.tag("01-Theme-Asset").d("Asset not cached or invalid: $assetId (dark: $isDark) for domain: $domain")
                return null
            }

            Timber.tag("01-Theme-Asset").d("Found cached asset: $assetId (dark: $isDark) for domain: $domain")
            return assetFile
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error checking cached asset $assetId: ${e.message}")
            return null
        }
    }

    /**
     * Download and cache asset with hash verification
     */
    suspend fun downloadAndCacheAsset(
        domain: String,
        assetId: String,
        assetInfo: EnterpriseAssetInfo,
        isDark: Boolean
    ): File? {
        // Declared outside the try so the finally block can disconnect on every exit path.
        var connection: HttpURLConnection? = null
        try {
            // The target name takes its extension from the current theme's manifest, not from
            // assetInfo.url.
            val assetFile = getAssetFile(domain, assetId, isDark)
            // Each of these three lookups returns null before any network access when the theme,
            // its assets section or its baseUrl is absent.
            val theme = getCurrentTheme(domain) ?: return null
            val assetsConfig = theme.assets ?: return null
            val baseUrl = assetsConfig.baseUrl ?: return null
            // Plain concatenation with no separator added: a baseUrl ending in "/assets/" and a
            // url of "logo.png" give ".../assets/logo.png".
            val fullUrl = baseUrl + assetInfo.url

            Timber.tag("01-Theme-Asset").d("Downloading asset $assetId from: $fullUrl")

            val url = URL(fullUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                // 10 s to connect and 15 s for each read; a timeout throws into the catch and
                // yields null.
                connectTimeout = 10000
                readTimeout = 15000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                instanceFollowRedirects = true
            }

            connection.connect()

            // Only HTTP 200 is accepted; any other code, including 304, returns null and leaves an
            // existing cached file untouched.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // Download to temporary file first
                val tempFile = File(assetFile.parent, "${assetFile.name}.tmp")

                // The whole body is streamed to disk before any check is made, so a partial or
                // wrong file never replaces the cached one.
                connection.inputStream.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }

                // Verify file size
                if (assetInfo.size > 0 && tempFile.length() != assetInfo.size) {
                    // A size of zero or less in assetInfo disables this check; e.g. an expected
                    // 2048 bytes with 2000 received deletes the temp file.
                    Timber.tag("01-Theme-Asset").d("Asset size mismatch: expected ${assetInfo.size}, got ${tempFile.length()}")
                    tempFile.delete()
                    return null
                }

                // Verify hash
                if (assetInfo.hash.isNotEmpty() && !verifyFileHash(tempFile, assetInfo.hash)) {
                    // An empty hash in assetInfo skips verification entirely.
                    Timber.tag("01-Theme-Asset").d("Asset hash verification failed for $assetId")
                    tempFile.delete()
                    return null
                }

                // Move to final location
                if (tempFile.renameTo(assetFile)) {
                    // renameTo replaces the final file only after both checks pass; on failure the
                    // temp file is deleted and null returned.
                    Timber.tag("01-Theme-Asset").d("Successfully cached asset: $assetId (${assetFile.length()} bytes)")

                    // Called only after a successful rename; it records the event in the log.
                    updateAssetManifest(domain, assetId, assetInfo, isDark)

                    return assetFile
                } else {
                    Timber.tag("01-Theme-Asset").d("Failed to move temp file to final location")
                    tempFile.delete()
                    return null
                }
            } else {
                Timber.tag("01-Theme-Asset").d("Asset download failed with response code: ${connection.responseCode}")
                return null
            }

        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error downloading asset $assetId: ${e.message}")
            return null
        } finally {
            // Runs after the returns inside the try, so the connection is released on success, on
            // rejection and on exceptions.
            connection?.disconnect()
        }
    }

    /**
     * Get asset file path
     */
    private fun getAssetFile(domain: String, assetId: String, isDark: Boolean): File {
        // Names are <assetId>, plus -dark for the dark variant, plus the extension after the last
        // dot of the manifest url; e.g. assetId logo, url img/logo.svg, dark gives logo-dark.svg.
        val assetsDir = getAssetsDir(domain)
        // Try to get the correct extension from the current theme manifest
        val theme = getCurrentTheme(domain)
        val manifestEntry = theme?.assets?.manifest?.get(assetId)
        val assetInfo = if (isDark) manifestEntry?.dark else manifestEntry?.light
        
        // With no theme, no manifest entry for the asset, or a url without a dot, the extension
        // falls back to png.
        val extension = assetInfo?.url?.substringAfterLast('.', "png") ?: "png"
        val darkSuffix = if (isDark) "-dark" else ""
        return File(assetsDir, "$assetId$darkSuffix.$extension")
    }

    /**
     * Same naming rule as above, but the extension comes from the given assetInfo, so no theme
     * lookup or file read is needed.
     */
    private fun getAssetFile(domain: String, assetId: String, assetInfo: EnterpriseAssetInfo, isDark: Boolean): File {
        val assetsDir = getAssetsDir(domain)
        val extension = assetInfo.url.substringAfterLast('.', "png")
        val darkSuffix = if (isDark) "-dark" else ""
        return File(assetsDir, "$assetId$darkSuffix.$extension")
    }

    /**
     * Blocking version of asset validity check with CDN version checking
     */
    private fun isAssetValidBlocking(domain: String, assetId: String, isDark: Boolean, assetFile: File): Boolean {
        // The age is measured from the file's last-modified time, which extendAssetLease moves
        // forward, not from the download time.
        return try {
            val theme = getCurrentTheme(domain)
            // Uses the theme's server maxAge when present, otherwise 86,400,000 ms (24 h).
            val maxAge = theme?.cacheControl?.maxAgeMillis() ?: 86400000L

            // E.g. a file modified 30 h ago against a 24 h maxAge is expired and logged as age
            // 30h, maxAge 24h.
            val isExpired = System.currentTimeMillis() - assetFile.lastModified() > maxAge

            if (isExpired) {
                val ageMs = System.currentTimeMillis() - assetFile.lastModified()
                val ageHours = ageMs / (1000 * 60 * 60)
                val maxAgeHours = maxAge / (1000 * 60 * 60)

                Timber.tag("01-Theme-Asset").d("Asset $assetId is expired (age: ${ageHours}h, maxAge: ${maxAgeHours}h)")

                // Check lease extension in blocking manner
                runBlocking {
                    // runBlocking holds the calling thread until the CDN check finishes, up to
                    // about 5 s to connect plus 5 s to read.
                    tryExtendAssetLease(domain, assetId, isDark, assetFile)
                }
            } else {
                true
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error checking asset validity: ${e.message}")
            false
        }
    }

    /**
     * Check if cached asset is still valid with CDN version checking (suspend version)
     */
    private suspend fun isAssetValid(domain: String, assetId: String, isDark: Boolean): Boolean {
        // Suspending counterpart of isAssetValidBlocking that also resolves the path itself and
        // returns false when the file is missing.
        return try {
            val assetFile = getAssetFile(domain, assetId, isDark)
            if (!assetFile.exists()) return false

            val theme = getCurrentTheme(domain)
            // Same maxAge rule as the blocking variant: server cache control first, then 24 h.
            val maxAge = theme?.cacheControl?.maxAgeMillis() ?: 86400000L

            val isExpired = System.currentTimeMillis() - assetFile.lastModified() > maxAge

            if (isExpired) {
                val ageMs = System.currentTimeMillis() - assetFile.lastModified()
                val ageHours = ageMs / (1000 * 60 * 60)
                val maxAgeHours = maxAge / (1000 * 60 * 60)

                Timber.tag("01-Theme-Asset").d("Asset $assetId is expired (age: ${ageHours}h, maxAge: ${maxAgeHours}h)")

                // Called directly here, since this function already runs in a coroutine.
                tryExtendAssetLease(domain, assetId, isDark, assetFile)
            } else {
                true
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error checking asset validity: ${e.message}")
            false
        }
    }

    /**
     * Try to extend asset lease by checking CDN version
     */
    private suspend fun tryExtendAssetLease(domain: String, assetId: String, isDark: Boolean, assetFile: File): Boolean {
        // Outcomes: CDN unreachable or a failed check extends the lease; equal versions extend it;
        // any other CDN version leaves the file expired.
        return try {
            Timber.tag("01-Theme-Cache").d("Attempting lease extension for expired asset: $assetId")

            // Get current theme version from cache
            val currentTheme = getCurrentTheme(domain)
            // Both sides default to "1.0" when a version is absent, so a theme with no version
            // matches a CDN file with no version field.
            val localVersion = currentTheme?.version ?: "1.0"

            // Check CDN for current theme version
            val cdnVersion = checkCdnThemeVersion(domain)

            // Versions are compared as plain strings, so any difference counts as a mismatch,
            // whether the CDN version is higher or lower.
            when {
                cdnVersion == null -> {
                    // CDN unreachable - extend lease optimistically
                    val extended = extendAssetLease(assetFile)
                    if (extended) {
                        Timber.tag("01-Theme-Cache").i("Asset lease extended for $assetId: CDN unreachable, maintaining local cache")
                    }
                    extended
                }
                cdnVersion == localVersion -> {
                    // Versions match - extend lease
                    val extended = extendAssetLease(assetFile)
                    if (extended) {
                        Timber.tag("01-Theme-Cache").i("Asset lease extended for $assetId: CDN and local versions match (v$localVersion)")
                    }
                    extended
                }
                else -> {
                    // CDN has newer version - don't extend, force update
                    Timber.tag("01-Theme-Cache").d("Asset lease NOT extended for $assetId: CDN has newer version (CDN: v$cdnVersion, Local: v$localVersion)")
                    // Returning false makes getCachedAsset treat the file as invalid and try the
                    // fallback domain or report null.
                    false
                }
            }
        } catch (e: Exception) {
            // Any exception during the check leads to the same optimistic extension as an
            // unreachable CDN.
            Timber.tag("01-Theme-Cache").e("Error during lease extension for $assetId: ${e.message}")
            // On error, extend optimistically
            val extended = extendAssetLease(assetFile)
            if (extended) {
                Timber.tag("01-Theme-Cache").i("Asset lease extended for $assetId: error during CDN check, maintaining local cache")
            }
            extended
        }
    }

    /**
     * Fast CDN version check for lease extension (5 second timeout)
     */
    private suspend fun checkCdnThemeVersion(domain: String): String? {
        try {
            // The URL is DomainThemeManager.cdnBaseUrl followed by /<domain>/theme.json.
            val cdnUrl = "${DomainThemeManager.cdnBaseUrl}/$domain/theme.json"
            Timber.tag("01-Theme-Cache").d("Checking CDN version for lease extension: $domain")

            val url = URL(cdnUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 5000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                // The no-cache request header asks caches along the way to revalidate, so a stale
                // copy is less likely to be compared.
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            connection.connect()

            // A non-200 reply returns null, which tryExtendAssetLease treats as CDN unreachable
            // and extends the lease.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                Timber.tag("01-Theme-Cache").d("CDN version check failed: ${connection.responseCode}")
                return null
            }

            val text = connection.inputStream.bufferedReader().use { it.readText() }
            val jsonObject = json.parseToJsonElement(text).jsonObject
            // A missing version field yields "1.0", the same default used for the local theme.
            val version = jsonObject["version"]?.jsonPrimitive?.content ?: "1.0"

            connection.disconnect()
            Timber.tag("01-Theme-Cache").d("CDN version check successful: v$version")
            return version
        } catch (e: Exception) {
            Timber.tag("01-Theme-Cache").d("CDN version check error: ${e.message}")
            return null
        }
    }

    /**
     * Extend asset lease by updating its lastModified timestamp
     */
    private fun extendAssetLease(assetFile: File): Boolean {
        // Moving last-modified to now resets the age to zero, so the file passes freshness checks
        // for another full maxAge window.
        return try {
            val newTimestamp = System.currentTimeMillis()
            val success = assetFile.setLastModified(newTimestamp)
            if (success) {
                Timber.tag("01-Theme-Cache").d("Extended asset lease: ${assetFile.name} (new timestamp: $newTimestamp)")
            } else {
                Timber.tag("01-Theme-Cache").w("Failed to update timestamp for: ${assetFile.name}")
            }
            // false when the filesystem refuses the timestamp change, which leaves the asset
            // counted as invalid.
            success
        } catch (e: Exception) {
            Timber.tag("01-Theme-Cache").e("Error extending asset lease: ${e.message}")
            false
        }
    }

    /**
     * Verify file hash
     */
    private fun verifyFileHash(file: File, expectedHash: String): Boolean {
        try {
            // Accepts either "sha256:<hex>" or bare hex; bare values get the prefix so both forms
            // compare the same way.
            val normalizedExpectedHash = if (expectedHash.startsWith("sha256:")) {
                expectedHash
            } else {
                "sha256:$expectedHash"
            }

            if (!normalizedExpectedHash.startsWith("sha256:")) {
                return true
            }

            // The file is hashed in 8 KB chunks, so memory use does not grow with the asset size.
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
            }

            val hash = digest.digest()
            // Each byte becomes two lowercase hex digits, and the comparison is case-sensitive, so
            // the expected value must be lowercase hex.
            val hashString = "sha256:" + hash.joinToString("") { "%02x".format(it) }
            val isValid = hashString == normalizedExpectedHash

            if (!isValid) {
                Timber.tag("01-Theme-Asset").d("Hash mismatch: expected $normalizedExpectedHash, got $hashString")
            } else {
                Timber.tag("01-Theme-Asset").d("Hash verification successful for asset")
            }
            return isValid

        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error verifying file hash: ${e.message}")
            // Errors count as a failed check, so downloadAndCacheAsset deletes the temp file.
            return false
        }
    }

    /**
     * Log that an asset was cached
     */
    private fun updateAssetManifest(domain: String, assetId: String, assetInfo: EnterpriseAssetInfo, isDark: Boolean) {
        // Only writes a log entry with the asset id, variant and time; nothing is stored on disk.
        try {
            Timber.tag("01-Theme-Asset").d("Asset manifest updated: $assetId (dark: $isDark) cached at ${System.currentTimeMillis()}")
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error updating asset manifest: ${e.message}")
        }
    }

    /**
     * Get current theme from memory or file cache
     */
    private fun getCurrentTheme(domain: String): EnterpriseThemeConfig? {
        // Memory cache first; the file fallback goes through getCachedTheme, so asset path lookups
        // can update metrics and even migrate or delete theme files.
        return try {
            DomainThemeManager.getCurrentThemeForDomain(domain)
                ?: getCachedTheme(domain)?.theme
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error getting current theme for domain $domain: ${e.message}")
            null
        }
    }

    /**
     * Create symlink or copy for dark variant
     */
    fun createAssetAlias(domain: String, assetId: String, sourceFile: File, isDark: Boolean) {
        // Only the dark variant is aliased; a call with isDark false does nothing.
        try {
            if (!isDark) return // Only create aliases for dark variants

            // The dark path takes its extension from the current theme's dark manifest entry.
            val darkFile = getAssetFile(domain, assetId, true)

            // If dark file already exists and points to the same file, don't recreate
            if (darkFile.exists() && darkFile.absolutePath == sourceFile.absolutePath) {
                Timber.tag("01-Theme-Asset").d("Dark variant already points to same file: ${sourceFile.absolutePath}")
                return
            }

            // Remove existing dark file if it exists
            if (darkFile.exists()) {
                // The old file is removed first because createSymbolicLink fails when the target
                // path already exists.
                darkFile.delete()
                Timber.tag("01-Theme-Asset").d("Removed existing dark variant file: ${darkFile.absolutePath}")
            }

            // Try to create symlink first
            try {
                // If the symlink cannot be created, the catch below writes a full copy of the
                // source instead.
                Files.createSymbolicLink(darkFile.toPath(), sourceFile.toPath())
                Timber.tag("01-Theme-Asset").d("Created symlink for dark variant: ${darkFile.absolutePath} -> ${sourceFile.absolutePath}")
            } catch (e: Exception) {
                // Fall back to copying
                sourceFile.copyTo(darkFile, overwrite = true)
                Timber.tag("01-Theme-Asset").d("Created copy for dark variant: ${darkFile.absolutePath} (${darkFile.length()} bytes)")
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Error creating asset alias for $assetId: ${e.message}")
        }
    }

    /**
     * Invalidate cache for specific domain
     */
    fun invalidateCache(domain: String): Boolean {
        // Returns true only when a folder existed and was deleted; with nothing on disk the memory
        // cache is left as it is.
        return try {
            val domainDir = getDomainCacheDir(domain)
            if (domainDir.exists()) {
                domainDir.deleteRecursively()
                Timber.tag("01-Theme-Cache").d("Invalidated cache for domain: $domain")
                // Also clear from DomainThemeManager memory cache
                DomainThemeManager.clearCachedTheme(domain)
                true
            } else {
                Timber.tag("01-Theme-Cache").d("No cache found to invalidate for domain: $domain")
                false
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme-Cache").e("Error invalidating cache for domain $domain: ${e.message}")
            false
        }
    }

    /**
     * Invalidate cache for all domains
     */
    fun invalidateAllCache(): Int {
        // Counts both domain folders and old flat .json files; other plain files are left alone.
        return try {
            val domains = cacheDir.listFiles() ?: emptyArray()
            var invalidatedCount = 0

            domains.forEach { entry ->
                if (entry.isDirectory) {
                    try {
                        // New structured cache - delete directory
                        val domain = entry.name.replace("_", ".")
                        entry.deleteRecursively()
                        // Also clear from DomainThemeManager memory cache
                        DomainThemeManager.clearCachedTheme(domain)
                        invalidatedCount++
                        Timber.tag("01-Theme-Cache").d("Invalidated cache for domain: $domain")
                    } catch (e: Exception) {
                        Timber.tag("01-Theme-Cache").e("Error invalidating cache for ${entry.name}: ${e.message}")
                    }
                } else if (entry.name.endsWith(".json")) {
                    // Old flat file structure - delete file
                    entry.delete()
                    invalidatedCount++
                }
            }

            Timber.tag("01-Theme-Cache").d("Invalidated cache for $invalidatedCount domains")
            invalidatedCount
        } catch (e: Exception) {
            Timber.tag("01-Theme-Cache").e("Error invalidating all cache: ${e.message}")
            0
        }
    }
    
    /**
     * Reset lastModified timestamps for all assets in a domain
     */
    fun resetAssetTimestamps(domain: String): Int {
        // Returns 0 when the domain has no assets folder; otherwise the number of files whose
        // timestamp call did not throw.
        return try {
            val assetsDir = getAssetsDir(domain)
            if (!assetsDir.exists()) {
                Timber.tag("01-Theme-Asset").d("No assets directory found for domain: $domain")
                return 0
            }
            
            var resetCount = 0
            val currentTime = System.currentTimeMillis()
            
            // walkTopDown visits nested folders too, so every file below the assets folder is
            // touched, not only the top level.
            assetsDir.walkTopDown()
                .filter { it.isFile }
                .forEach { assetFile ->
                    try {
                        assetFile.setLastModified(currentTime)
                        resetCount++
                        Timber.tag("01-Theme-Asset").d("Reset timestamp for asset: ${assetFile.name}")
                    } catch (e: Exception) {
                        Timber.tag("01-Theme-Asset").w("Failed to reset timestamp for ${assetFile.name}: ${e.message}")
                    }
                }
            
            if (resetCount > 0) {
                Timber.tag("01-Theme-Asset").d("Reset timestamps for $resetCount assets in domain: $domain")
            }
            resetCount
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").e("Error resetting asset timestamps for domain $domain: ${e.message}")
            0
        }
    }
    
    /**
     * Check if assets are expired and need preloading
     */
    fun areAssetsExpired(domain: String, theme: EnterpriseThemeConfig): Boolean {
        // Returns true as soon as any single file is older than maxAge; a missing assets folder
        // yields false.
        return try {
            val assetsDir = getAssetsDir(domain)
            if (!assetsDir.exists()) {
                Timber.tag("01-Theme-Asset").d("No assets directory found for domain: $domain")
                return false
            }
            
            // Get maxAge from server cache control, fallback to local default
            val maxAge = theme.cacheControl?.maxAgeMillis() ?: 86400000L
            // E.g. with a 24 h maxAge and five files, one of them 25 h old, the result is true and
            // the log reads 1/5.
            val currentTime = System.currentTimeMillis()
            
            // Check if any asset is expired
            val expiredAssets = assetsDir.walkTopDown()
                .filter { it.isFile }
                .filter { file -> (currentTime - file.lastModified()) > maxAge }
                .toList()
            
            val result = expiredAssets.isNotEmpty()
            
            if (result) {
                val totalAssets = assetsDir.walkTopDown().filter { it.isFile }.count()
                val maxAgeHours = maxAge / (1000 * 60 * 60)
                Timber.tag("01-Theme-Asset").d(
                    "Found ${expiredAssets.size}/$totalAssets expired assets for $domain (maxAge: ${maxAgeHours}h)"
                )
            } else {
                Timber.tag("01-Theme-Asset").d("All assets are fresh for domain: $domain")
            }
            
            result
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").e("Error checking asset expiry for domain $domain: ${e.message}")
            false
        }
    }

    /**
     * Get cache statistics for debugging
     */
    fun getCacheStats(): String {
        // The domain count covers folders only, while the size also includes flat files; e.g.
        // 1,536,000 bytes shows as 1500KB after integer division.
        return try {
            val domains = cacheDir.listFiles() ?: emptyArray()
            val domainCount = domains.count { it.isDirectory }
            val totalSize = domains.sumOf { entry ->
                if (entry.isDirectory) {
                    entry.walkTopDown().filter { it.isFile }.sumOf { it.length() }
                } else {
                    entry.length()
                }
            }
            val sizeKB = totalSize / 1024
            "Cache: $domainCount domains, ${sizeKB}KB"
        } catch (e: Exception) {
            "Cache stats unavailable: ${e.message}"
        }
    }

    /**
     * Check if this is a first-time app launch (no cached themes exist)
     */
    fun isFirstTimeLaunch(): Boolean {
        // A launch is first-time when no domain folder holds a theme.json; old flat .json files do
        // not count as cached themes.
        return try {
            val existingThemes = cacheDir.listFiles()
            val hasAnyThemes = existingThemes?.any {
                it.isDirectory && File(it, "theme.json").exists()
            } ?: false
            !hasAnyThemes
        } catch (e: Exception) {
            Timber.tag("01-Theme-Bundled").e("Error checking first-time launch: ${e.message}")
            // Treating an error as first launch lets the caller go on to seeding rather than start
            // with no theme.
            true // Assume first-time launch on error
        }
    }

    /**
     * Seed cache from bundled assets on first-time install
     */
    suspend fun seedCacheFromBundledAssets(): Boolean {
        // Succeeds when at least one bundled domain was seeded; failures for single domains are
        // logged and skipped.
        return try {
            Timber.tag("01-Theme-Bundled").i("Starting cache seeding from bundled assets...")

            val bundledDomains = getBundledThemeDomains()
            if (bundledDomains.isEmpty()) {
                Timber.tag("01-Theme-Bundled").w("No bundled themes found in assets")
                return false
            }

            var seededCount = 0
            bundledDomains.forEach { domain ->
                try {
                    val seeded = seedThemeFromBundledAssets(domain)
                    if (seeded) {
                        seededCount++
                        Timber.tag("01-Theme-Bundled").d("Successfully seeded cache for domain: $domain")
                    }
                } catch (e: Exception) {
                    Timber.tag("01-Theme-Bundled").e("Error seeding cache for domain $domain: ${e.message}")
                }
            }

            if (seededCount > 0) {
                Timber.tag("01-Theme-Bundled").i("Cache seeding completed: $seededCount domains seeded")
                true
            } else {
                Timber.tag("01-Theme-Bundled").w("Cache seeding failed: no domains were seeded")
                false
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme-Bundled").e("Error during cache seeding: ${e.message}")
            false
        }
    }

    /**
     * Get list of domains that have bundled themes in assets
     */
    private fun getBundledThemeDomains(): List<String> {
        return try {
            // Each subfolder name under themes/ in the app assets is taken as a domain name.
            val themesDirs = context.assets.list("themes") ?: emptyArray()
            val domains = themesDirs.toList()
            Timber.tag("01-Theme-Bundled").d("Found bundled themes for domains: ${domains.joinToString()}")
            domains
        } catch (e: Exception) {
            Timber.tag("01-Theme-Bundled").e("Error listing bundled theme domains: ${e.message}")
            emptyList()
        }
    }

    /**
     * Seed a single domain from bundled assets
     */
    private suspend fun seedThemeFromBundledAssets(domain: String): Boolean {
        // Steps: decode the bundled theme, save it through saveTheme, copy the referenced asset
        // files, then put the theme into the memory cache.
        return try {
            val themeJsonPath = "themes/$domain/theme.json"
            
            Timber.tag("01-Theme-Bundled").d("Reading bundled theme from: $themeJsonPath")

            // Read theme JSON from assets
            val themeJsonContent = context.assets.open(themeJsonPath).bufferedReader().use { it.readText() }
            // The bundled file holds a bare theme configuration, not a CachedTheme wrapper, so
            // saveTheme adds the timestamps.
            val theme = json.decodeFromString<EnterpriseThemeConfig>(themeJsonContent)

            // Save theme to cache
            saveTheme(domain, theme)

            // Copy assets if theme has asset manifest
            val assetsPath = "themes/$domain/assets"
            val assetFiles = try {
                context.assets.list(assetsPath) ?: emptyArray()
            } catch (e: Exception) {
                // No assets directory - that's okay, some themes might not have assets
                Timber.tag("01-Theme-Bundled").d("No assets directory found for domain: $domain")
                emptyArray<String>()
            }

            var copiedAssets = 0
            val domainAssetsDir = getAssetsDir(domain)
            // Created before copying in case saveTheme failed silently and left no assets folder.
            domainAssetsDir.mkdirs()

            // Copy only assets that are referenced in the theme manifest
            val manifestMap = theme.assets?.manifest
            // With a manifest, only files it references are copied, under names that getAssetFile
            // will later look for.
            if (manifestMap != null) {
                manifestMap.forEach { (assetId, manifest) ->
                    try {
                        // An entry with no light variant is skipped entirely, its dark variant
                        // included.
                        val lightAsset = manifest.light ?: return@forEach
                        // Bundled files are matched by the last path segment of the manifest url;
                        // e.g. url icons/logo.svg must exist as logo.svg in the bundle.
                        val lightOriginalFileName = lightAsset.url.substringAfterLast('/')
                        val lightExtension = lightAsset.url.substringAfterLast('.', "png")
                        
                        if (assetFiles.contains(lightOriginalFileName)) {
                            // Light variant (always uses asset_id.ext)
                            val lightTargetFile = File(domainAssetsDir, "$assetId.$lightExtension")
                            // The light copy is named <assetId>.<ext>, e.g. logo.svg for asset id
                            // logo.
                            context.assets.open("$assetsPath/$lightOriginalFileName").use { inputStream ->
                                FileOutputStream(lightTargetFile).use { outputStream ->
                                    inputStream.copyTo(outputStream)
                                }
                            }
                            copiedAssets++
                            Timber.tag("01-Theme-Bundled").d("Copied bundled asset: $lightOriginalFileName -> $assetId.$lightExtension")

                            // Dark variant handling
                            val darkAsset = manifest.dark
                            if (darkAsset != null) {
                                val darkOriginalFileName = darkAsset.url.substringAfterLast('/')
                                val darkExtension = darkAsset.url.substringAfterLast('.', "png")
                                
                                // A distinct dark file present in the bundle is copied under the
                                // -dark name; a distinct dark file absent from the bundle gets no
                                // dark copy.
                                if (darkOriginalFileName != lightOriginalFileName && assetFiles.contains(darkOriginalFileName)) {
                                    // Separate dark file exists -> save as asset_id-dark.ext to prevent collision
                                    val darkTargetFile = File(domainAssetsDir, "$assetId-dark.$darkExtension")
                                    context.assets.open("$assetsPath/$darkOriginalFileName").use { inputStream ->
                                        FileOutputStream(darkTargetFile).use { outputStream ->
                                            inputStream.copyTo(outputStream)
                                        }
                                    }
                                    copiedAssets++
                                    Timber.tag("01-Theme-Bundled").d("Copied bundled dark asset: $darkOriginalFileName -> $assetId-dark.$darkExtension")
                                } else if (darkOriginalFileName == lightOriginalFileName) {
                                    // Same file used for both -> also save as -dark variant for consistent lookup
                                    val darkTargetFile = File(domainAssetsDir, "$assetId-dark.$lightExtension")
                                    // When both variants share one bundled file, the light copy is
                                    // duplicated so dark lookups find a -dark file too.
                                    lightTargetFile.copyTo(darkTargetFile, overwrite = true)
                                    copiedAssets++
                                    Timber.tag("01-Theme-Bundled").d("Created dark variant copy: $assetId-dark.$lightExtension")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.tag("01-Theme-Bundled").w("Failed to copy asset $assetId: ${e.message}")
                    }
                }
            } else {
                // Fallback: copy all assets if no manifest
                assetFiles.forEach { assetFileName ->
                    try {
                        // Without a manifest, files keep their bundled names rather than asset-id
                        // names.
                        val targetFile = File(domainAssetsDir, assetFileName)
                        context.assets.open("$assetsPath/$assetFileName").use { inputStream ->
                            FileOutputStream(targetFile).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        copiedAssets++
                        Timber.tag("01-Theme-Bundled").d("Copied bundled asset (fallback): $assetFileName")
                    } catch (e: Exception) {
                        Timber.tag("01-Theme-Bundled").w("Failed to copy asset $assetFileName: ${e.message}")
                    }
                }
            }

            // Update DomainThemeManager cache memory
            DomainThemeManager.updateCachedTheme(domain, theme)

            // Success here does not depend on how many assets were copied; zero copied still
            // returns true.
            Timber.tag("01-Theme-Bundled").i("Seeded theme for $domain: copied $copiedAssets assets")
            true
        } catch (e: Exception) {
            Timber.tag("01-Theme-Bundled").e("Error seeding theme for domain $domain: ${e.message}")
            false
        }
    }

    /**
     * Backfill metadata.identity for an existing cached theme from bundled source when available.
     * Keeps migration additive-only and never blocks cache read path on failure.
     */
    private fun withBundledIdentityIfMissing(cached: CachedTheme, domain: String, themeJsonFile: File): CachedTheme {
        // Already present identities are kept as they are; the bundled theme is only read when the
        // cached value is null or blank.
        val cachedIdentity = cached.theme.metadata.identity
        if (!cachedIdentity.isNullOrBlank()) {
            return cached
        }

        // runCatching turns a missing bundled theme or a decode failure into null, so the cache
        // read carries on with the entry unchanged.
        val bundledIdentity = runCatching {
            val bundledThemePath = "themes/$domain/theme.json"
            val bundledThemeContent = context.assets.open(bundledThemePath).bufferedReader().use { it.readText() }
            json.decodeFromString<EnterpriseThemeConfig>(bundledThemeContent)
        }.getOrNull()?.metadata?.identity

        if (bundledIdentity.isNullOrBlank()) {
            return cached
        }

        // Only metadata.identity changes; the rest of the theme and the cache timestamps stay as
        // they were.
        val migratedCache = cached.copy(
            theme = cached.theme.copy(
                metadata = cached.theme.metadata.copy(identity = bundledIdentity)
            )
        )

        // A failed write is only logged; the migrated value is still returned, so the backfill is
        // attempted again on the next read.
        runCatching {
            themeJsonFile.writeText(json.encodeToString(migratedCache))
        }.onSuccess {
            Timber.tag("01-Theme-Cache").i("Backfilled metadata.identity for cached theme domain=$domain from bundled theme")
        }.onFailure {
            Timber.tag("01-Theme-Cache").w("Unable to backfill metadata.identity for domain=$domain: ${it.message}")
        }

        return migratedCache
    }

    /**
     * A theme with no manifest entries counts as complete; otherwise every entry needs a non-empty
     * light and dark file.
     */
    fun hasCachedThemeAssets(domain: String, theme: EnterpriseThemeConfig): Boolean {
        val manifestEntries = theme.assets?.manifest.orEmpty()
        if (manifestEntries.isEmpty()) {
            return true
        }

        return manifestEntries.all { (assetId, manifest) ->
            isCachedAssetPresent(domain, assetId, manifest.light, isDark = false) &&
                isCachedAssetPresent(domain, assetId, manifest.dark, isDark = true)
        }
    }

    /**
     * Copies missing or empty asset files from the bundled theme, then returns whether the theme's
     * assets are now complete.
     */
    fun repairBundledThemeAssetsIfNeeded(domain: String, theme: EnterpriseThemeConfig): Boolean {
        val manifestEntries = theme.assets?.manifest.orEmpty()
        if (manifestEntries.isEmpty()) {
            return true
        }

        val bundledAssetsPath = "themes/$domain/assets"
        // A listing failure or an empty bundle returns false without touching the cache.
        val bundledFileNames = try {
            context.assets.list(bundledAssetsPath).orEmpty().toSet()
        } catch (e: Exception) {
            Timber.tag("01-Theme-Bundled").d("No bundled assets available for domain=$domain: ${e.message}")
            return false
        }

        if (bundledFileNames.isEmpty()) {
            Timber.tag("01-Theme-Bundled").d("Bundled asset repair skipped for domain=$domain: no bundled asset files")
            return false
        }

        var repaired = 0
        var missing = 0

        manifestEntries.forEach { (assetId, manifest) ->
            val lightRepaired = repairBundledAssetVariant(domain, bundledAssetsPath, bundledFileNames, assetId, manifest.light, isDark = false)
            // Each variant counts as repaired, still missing, or neither when a usable file was
            // already present.
            if (lightRepaired) repaired++ else if (!isCachedAssetPresent(domain, assetId, manifest.light, isDark = false)) missing++

            val darkRepaired = repairBundledAssetVariant(domain, bundledAssetsPath, bundledFileNames, assetId, manifest.dark, isDark = true)
            if (darkRepaired) repaired++ else if (!isCachedAssetPresent(domain, assetId, manifest.dark, isDark = true)) missing++
        }

        if (repaired > 0) {
            Timber.tag("01-Theme-Bundled").i("Repaired $repaired bundled theme assets for domain=$domain")
        }

        if (missing > 0) {
            Timber.tag("01-Theme-Bundled").w("Bundled theme asset repair incomplete for domain=$domain: $missing files still missing")
        }

        // The result comes from a fresh presence check rather than from the counters, so variants
        // that were already present also count.
        return hasCachedThemeAssets(domain, theme)
    }

    private fun isCachedAssetPresent(
        domain: String,
        assetId: String,
        assetInfo: EnterpriseAssetInfo,
        isDark: Boolean,
    ): Boolean {
        // Uses the extension from the given manifest info, and an empty file counts as absent.
        val targetFile = getAssetFile(domain, assetId, assetInfo, isDark)
        return targetFile.exists() && targetFile.length() > 0
    }

    private fun repairBundledAssetVariant(
        domain: String,
        bundledAssetsPath: String,
        bundledFileNames: Set<String>,
        assetId: String,
        assetInfo: EnterpriseAssetInfo,
        isDark: Boolean,
    ): Boolean {
        val targetFile = getAssetFile(domain, assetId, assetInfo, isDark)
        // An existing non-empty file returns false, meaning nothing was repaired, not that the
        // file is missing.
        if (targetFile.exists() && targetFile.length() > 0) {
            return false
        }

        // The bundled source is chosen by the last path segment of the manifest url, as in
        // seeding.
        val sourceFileName = assetInfo.url.substringAfterLast('/')
        if (!bundledFileNames.contains(sourceFileName)) {
            return false
        }

        return try {
            // The parent folder is created here because repair may run before any seeding or
            // download created it.
            targetFile.parentFile?.mkdirs()
            context.assets.open("$bundledAssetsPath/$sourceFileName").use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            Timber.tag("01-Theme-Bundled").d("Repaired bundled asset: $sourceFileName -> ${targetFile.name}")
            true
        } catch (e: Exception) {
            Timber.tag("01-Theme-Bundled").w("Failed to repair bundled asset $sourceFileName for domain=$domain: ${e.message}")
            false
        }
    }
}
