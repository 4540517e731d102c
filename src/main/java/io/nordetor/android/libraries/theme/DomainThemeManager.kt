package io.nordetor.android.libraries.theme

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Manages current domain-based theme state for the app
 * Provides instant theme access by domain switching
 *
 * Supports per-domain theme caching and debounced switching
 */
object DomainThemeManager {
    private const val DEBOUNCE_DELAY_MS = 100L
    private const val THEME_LOOKUP_MISS_LOG_INTERVAL_MS = 30_000L

    /**
     * Registered once and read from render lookups on other threads, hence volatile.
     */
    @Volatile
    private var cacheManager: ThemeCacheManager? = null
    private var debounceJob: Job? = null

    // Per-domain theme cache: domain -> EnterpriseThemeConfig
    // Thread-safe for concurrent domain operations
    private val domainThemeCache = ConcurrentHashMap<String, EnterpriseThemeConfig>()
    private val temporaryFallbackSources = ConcurrentHashMap<String, String>()
    private val themeLookupMissLogs = ConcurrentHashMap<String, AtomicLong>()

    // Domain change flow for reactive updates
    private val _domainChangeFlow = MutableStateFlow(0)
    val domainChangeFlow: StateFlow<Int> = _domainChangeFlow

    // Theme version flow for reactive composable updates
    private val _themeVersionFlow = MutableStateFlow(0)
    val themeVersionFlow: StateFlow<Int> = _themeVersionFlow

    private val lastTriggerTime = AtomicLong(0L)

    // Use SupervisorJob to prevent cancellation of child coroutines when one fails
    private val debounceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val isDebouncing = AtomicLong(0L)

    // Last CDN check timestamps per domain: domain -> timestamp
    private val lastCdnCheckTimestamps = ConcurrentHashMap<String, Long>()

    // CDN recheck intervals
    const val CDN_CHECK_INTERVAL_MS = 10 * 60 * 1000L // 10 minutes
    const val CDN_RECHECK_INTERVAL_MS = 4 * 60 * 60 * 1000L // 4 hours

    // Domain usage analytics: domain -> stats
    private val domainUsageStats = ConcurrentHashMap<String, DomainUsageStats>()

    // Track if theme engine is initialized and ready
    // UI should show loading state until this becomes true
    private val _themeEngineReady = MutableStateFlow(false)
    val themeEngineReady: StateFlow<Boolean> = _themeEngineReady

    /**
     * The one default domain: the domain selected when no homeserver is known, whose theme the app
     * bundles and whose packs are the fallback for themed strings.
     */
    const val DEFAULT_DOMAIN = "default-domain.example"

    /**
     * The one CDN base URL (no trailing slash); the system property theme.cdn.baseUrl points it at
     * another server, such as a local one for tests and runs.
     */
    val cdnBaseUrl: String
        get() = System.getProperty("theme.cdn.baseUrl") ?: "https://cdn.theme-host.example/v01ce-droid"

    @Volatile
    @get:JvmName("currentSelectedDomainValue")
    var currentSelectedDomain: String? = null
        set(value) {
            val cleanValue = value?.removePrefix("https://")?.removePrefix("http://")
            val previousValue = field
            field = cleanValue
            // Logs only real changes; setting the same domain again is silent.
            if (previousValue != cleanValue) {
                Timber.tag("01-Theme-State").i(
                    "Selected domain changed: $previousValue -> $cleanValue, ready=${_themeEngineReady.value}, version=$themeVersion, memoryDomains=${domainThemeCache.keys.sorted().joinToString(",")}, caller=${themeStateCaller()}"
                )
            }
        }

    fun getCurrentSelectedDomain(): String? = currentSelectedDomain

    @Volatile
    var themeVersion: Int = 0

    data class CustomColorStorage(
        val messageFromMeBackground: String? = null,
        val messageFromMeText: String? = null,
        val messageFromOtherBackground: String? = null,
        val messageFromOthersText: String? = null,
        val unreadIndicator: String? = null,
        val mentionPillBackground: String? = null,
        val mentionPillText: String? = null,
        val currentUserMentionPillBackground: String? = null,
        val currentUserMentionPillText: String? = null,
        val textComposerPrimary: String? = null,
        val textComposerSecondary: String? = null,
        val textComposerPlaceholder: String? = null,
        val pinnedMessageBannerActiveIndicator: String? = null,
    )

    @Volatile
    private var lightCustomColors: CustomColorStorage? = null

    @Volatile
    private var darkCustomColors: CustomColorStorage? = null

    init {
        Timber.tag("01-Theme").d("DomainThemeManager singleton initialized!")
    }

    /**
     * Analytics data for domain usage patterns
     */
    data class DomainUsageStats(
        var accessCount: Long = 0,
        var lastAccessTime: Long = System.currentTimeMillis(),
        var totalAccessTime: Long = 0, // Total time spent accessing this domain's theme
        var memoryHits: Long = 0,
        var diskHits: Long = 0,
    ) {
        val avgAccessTime: Double
            get() = if (accessCount > 0) totalAccessTime.toDouble() / accessCount else 0.0

        val memoryHitRate: Double
            get() = if (accessCount > 0) memoryHits.toDouble() / accessCount else 0.0

        /**
         * Needs at least 5 accesses and more than half served from memory. 4 memory hits of 6
         * gives 0.67, which is popular; 4 of 8 gives exactly 0.5, which is not.
         */
        fun isPopular(): Boolean = accessCount >= 5 && memoryHitRate > 0.5
    }

    private fun performDomainChange() {
        // Bumped before the flows are written so themeVersionFlow carries the new number.
        themeVersion++
        _domainChangeFlow.value++  // Ensure new emission
        _themeVersionFlow.value = themeVersion
        Timber.tag("01-Theme").d("Domain change triggered, flow value: ${_domainChangeFlow.value}, theme version: ${themeVersion}")
        Timber.tag("01-Theme").d("Theme version flow updated to: ${_themeVersionFlow.value}")
    }

    fun triggerDomainChange() {
        val currentTime = System.currentTimeMillis()

        // If we're already debouncing, ignore this trigger
        if (isDebouncing.get() > 0) {
            return
        }

        // Set debouncing flag immediately to prevent concurrent triggers
        isDebouncing.set(currentTime)

        debounceJob?.cancel()

        // Set new debounced job
        debounceJob = debounceScope.launch {
            // Runs on the main dispatcher, so the version bump and both flow emissions always
            // happen on the main thread.
            delay(DEBOUNCE_DELAY_MS)  // 100ms debounce

            // Reset debouncing flag
            isDebouncing.set(0)

            // Actually trigger the change
            performDomainChange()
        }

        lastTriggerTime.set(currentTime)
    }

    fun setCustomColors(
        isLight: Boolean,
        messageFromMeBackground: String? = null,
        messageFromMeText: String? = null,
        messageFromOtherBackground: String? = null,
        messageFromOthersText: String? = null,
        unreadIndicator: String? = null,
        mentionPillBackground: String? = null,
        mentionPillText: String? = null,
        currentUserMentionPillBackground: String? = null,
        currentUserMentionPillText: String? = null,
        textComposerPrimary: String? = null,
        textComposerSecondary: String? = null,
        textComposerPlaceholder: String? = null,
        pinnedMessageBannerActiveIndicator: String? = null
    ) {
        val newColors = CustomColorStorage(
            messageFromMeBackground = messageFromMeBackground,
            messageFromMeText = messageFromMeText,
            messageFromOtherBackground = messageFromOtherBackground,
            messageFromOthersText = messageFromOthersText,
            unreadIndicator = unreadIndicator,
            mentionPillBackground = mentionPillBackground,
            mentionPillText = mentionPillText,
            currentUserMentionPillBackground = currentUserMentionPillBackground,
            currentUserMentionPillText = currentUserMentionPillText,
            textComposerPrimary = textComposerPrimary,
            textComposerSecondary = textComposerSecondary,
            textComposerPlaceholder = textComposerPlaceholder,
            pinnedMessageBannerActiveIndicator = pinnedMessageBannerActiveIndicator
        )
        // Each call replaces the whole set for that mode, so any color not passed becomes null
        // rather than keeping its earlier value.
        if (isLight) {
            lightCustomColors = newColors
        } else {
            darkCustomColors = newColors
        }
    }

    fun getCustomColors(isLight: Boolean): CustomColorStorage? {
        return if (isLight) lightCustomColors else darkCustomColors
    }

    /**
     * Get current enterprise theme colors for the selected domain
     * Uses memory cache, rehydrating from the disk cache when needed
     */
    fun getThemeColors(isLight: Boolean): EnterpriseColorSet? {
        val selectedDomain = currentSelectedDomain
        val theme = if (selectedDomain == null) {
            logThemeLookupMiss("colors", "<none>", isLight)
            null
        } else {
            getThemeForRendering(selectedDomain, "colors", isLight)
        } ?: return null

        return if (isLight) {
            theme.light.colors
        } else {
            theme.dark.colors
        }
    }

    /**
     * Get Compound color overrides for the selected domain.
     */
    fun getCompoundOverrides(isLight: Boolean): CompoundColorOverrides? {
        val selectedDomain = currentSelectedDomain
        val theme = if (selectedDomain == null) {
            logThemeLookupMiss("compound", "<none>", isLight)
            null
        } else {
            getThemeForRendering(selectedDomain, "compound", isLight)
        }
        // Null either when no theme is found or when the theme has no overrides for that mode.
        return if (isLight) {
            theme?.compoundOverrides?.light
        } else {
            theme?.compoundOverrides?.dark
        }
    }

    /**
     * Set cache manager
     */
    fun registerCacheManager(cacheManager: ThemeCacheManager) {
        this.cacheManager = cacheManager
    }

    /**
     * Get theme for rendering without falling back to a different domain.
     * If the selected domain is not in memory yet, disk is the source of truth.
     */
    private fun getThemeForRendering(domain: String, kind: String, isLight: Boolean): EnterpriseThemeConfig? {
        // Never falls back to another domain; a missing theme yields null rather than a different
        // domain's colors.
        domainThemeCache[domain]?.let { return it }

        // Without a registered cache manager this step is skipped and the lookup counts as a miss.
        val cached = cacheManager?.getCachedTheme(domain)?.theme
        if (cached != null) {
            // Stored in memory so the next render lookup for this domain is served without
            // touching disk.
            domainThemeCache[domain] = cached
            Timber.tag("01-Theme-State").w(
                "Render lookup rehydrated active theme from disk: kind=$kind, domain=$domain, isLight=$isLight, version=${cached.version}, caller=${themeStateCaller()}"
            )
            return cached
        }

        logThemeLookupMiss(kind, domain, isLight)
        return null
    }

    /**
     * Get theme for specific domain (memory cache only - fast)
     * Does NOT load from disk or CDN
     * Returns null if not in memory - caller should load from disk/CDN
     */
    fun getCurrentThemeForDomain(domain: String): EnterpriseThemeConfig? {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")

        // CHECK MEMORY CACHE ONLY (instant)
        val cached = domainThemeCache[cleanDomain]
        if (cached != null) {
            updateDomainUsageStats(cleanDomain, isMemoryHit = true, accessTime = 0)
            Timber.tag("01-Theme-Cache").d("Memory cache hit for domain: $cleanDomain (instant)")
            return cached
        }

        // Not in memory - caller must load from disk/CDN
        Timber.tag("01-Theme").d("Theme not in memory for domain: $cleanDomain, needs loading")
        // A memory miss is counted under diskHits even though nothing is loaded here.
        updateDomainUsageStats(cleanDomain, isMemoryHit = false, accessTime = 0)

        return null
    }

    /**
     * Update domain usage analytics
     */
    private fun updateDomainUsageStats(domain: String, isMemoryHit: Boolean, accessTime: Long) {
        val stats = domainUsageStats.getOrPut(domain) { DomainUsageStats() }

        synchronized(stats) {
            stats.accessCount++
            stats.lastAccessTime = System.currentTimeMillis()
            stats.totalAccessTime += accessTime

            if (isMemoryHit) {
                stats.memoryHits++
            } else {
                stats.diskHits++
            }

            // Log analytics for popular domains
            if (stats.accessCount % 10 == 0L && stats.isPopular()) {
                Timber.tag("01-Theme-Cache").d("Domain analytics for $domain: " +
                    "accessCount=${stats.accessCount}, " +
                    "memoryHitRate=${String.format("%.2f", stats.memoryHitRate * 100)}%, " +
                    "avgTime=${String.format("%.1f", stats.avgAccessTime)}ms, " +
                    "popular=${stats.isPopular()}")
            }
        }
    }

    /**
     * Get popular domains based on usage patterns
     * These are candidates for pre-loading at app startup
     */
    fun getPopularDomains(): List<String> {
        // Most-accessed domains come first.
        return domainUsageStats
            .filter { it.value.isPopular() }
            .toList()
            .sortedByDescending { it.second.accessCount }
            .map { it.first }
            .also { popular ->
                if (popular.isNotEmpty()) {
                    Timber.tag("01-Theme-Cache").d("Popular domains identified: ${popular.joinToString(", ")}")
                }
            }
    }

    /**
     * Immediately update in-memory theme cache
     * Called after loading from disk or CDN
     */
    fun updateCachedTheme(domain: String, theme: EnterpriseThemeConfig) {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")

        // Preserve local theme extensions from the existing theme so they survive the update
        val existingTheme = domainThemeCache[cleanDomain]
        // existingTheme may be a temporary fallback installed for this domain, so its local
        // extensions can carry over to the real theme.
        val finalTheme = theme.withLocalExtensionsFrom(existingTheme)

        domainThemeCache[cleanDomain] = finalTheme
        // A real theme replaces any fallback, so the domain stops being reported as temporary.
        temporaryFallbackSources.remove(cleanDomain)

        // Identity comparison: a different instance means extensions were merged in.
        if (finalTheme !== theme) {
            Timber.tag("01-Theme").i("Preserved local theme extensions for domain: $cleanDomain")
        }
        Timber.tag("01-Theme-State").i(
            "Memory theme cached: domain=$cleanDomain, selected=$currentSelectedDomain, " +
                "themeName=${finalTheme.metadata.name}, themeVersion=${finalTheme.version}, memoryDomains=${domainThemeCache.keys.sorted().joinToString(",")}, caller=${themeStateCaller()}"
        )
    }

    /**
     * Install a non-persistent memory fallback to avoid blank UI or accidental
     * cross-domain rendering when the selected domain has no theme yet.
     */
    fun updateTemporaryFallbackTheme(domain: String, sourceDomain: String, theme: EnterpriseThemeConfig) {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        val cleanSourceDomain = sourceDomain.removePrefix("https://").removePrefix("http://")
        // Unlike updateCachedTheme, this stores the theme as given without merging local
        // extensions.
        domainThemeCache[cleanDomain] = theme
        // The marker stays until updateCachedTheme or a clear removes it.
        temporaryFallbackSources[cleanDomain] = cleanSourceDomain
        Timber.tag("01-Theme-State").w(
            "Temporary memory fallback installed: domain=$cleanDomain, sourceDomain=$cleanSourceDomain, " +
                "themeName=${theme.metadata.name}, themeVersion=${theme.version}, selected=$currentSelectedDomain"
        )
    }

    fun isTemporaryFallback(domain: String): Boolean {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        return temporaryFallbackSources.containsKey(cleanDomain)
    }

    fun getTemporaryFallbackSource(domain: String): String? {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        return temporaryFallbackSources[cleanDomain]
    }

    /**
     * Clear cached theme for specific domain
     * Removes theme from in-memory cache only (domain's disk cache is managed separately)
     */
    fun clearCachedTheme(domain: String) {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        val removed = domainThemeCache.remove(cleanDomain)
        temporaryFallbackSources.remove(cleanDomain)

        // UI is notified only when a theme was actually removed.
        if (removed != null) {
            // Check if this was the currently selected domain
            val wasSelectedDomain = cleanDomain == currentSelectedDomain
            Timber.tag("01-Theme-State").w(
                "Memory theme cleared: domain=$cleanDomain, wasSelected=$wasSelectedDomain, " +
                    "ready=${_themeEngineReady.value}, version=$themeVersion, " +
                    "remainingDomains=${domainThemeCache.keys.sorted().joinToString(",")}, caller=${themeStateCaller()}"
            )

            // Trigger domain change to notify UI of theme removal
            triggerDomainChange()
            Timber.tag("01-Theme-Cache").d("Cleared in-memory theme cache for domain: $cleanDomain")
        } else {
            Timber.tag("01-Theme-Cache").d("No in-memory cache found to clear for domain: $cleanDomain")
        }
    }

    /**
     * Clear all cached themes from memory
     */
    fun clearAllCachedThemes(triggerChange: Boolean = true) {
        val currentDomain = currentSelectedDomain
        // Captured before clearing so the log lists what was removed.
        val domains = domainThemeCache.keys.sorted().joinToString(",")
        domainThemeCache.clear()
        temporaryFallbackSources.clear()

        // Usage stats are reset too, so popularity starts over.
        domainUsageStats.clear()
        Timber.tag("01-Theme-State").w(
            "All memory themes cleared: selected=$currentDomain, triggerChange=$triggerChange, " +
                "removedDomains=$domains, ready=${_themeEngineReady.value}, caller=${themeStateCaller()}"
        )

        // Optionally notify UI of the cleared themes
        if (triggerChange) {
            triggerDomainChange()
        }

        Timber.tag("01-Theme-Cache").d("Cleared all in-memory theme caches")
    }

    /**
     * Check if CDN should be queried for a domain based on time TTL
     * Each domain tracks its own last check time
     * @param domain The domain to check
     * @return true if more than CDN_CHECK_INTERVAL_MS has passed since last CDN check for this domain, false otherwise
     */
    fun shouldCheckCdn(domain: String): Boolean {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        // A domain never checked reads as 0, so its elapsed time is huge and a check is always
        // due.
        val lastCheckTime = lastCdnCheckTimestamps[cleanDomain] ?: 0L
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastCheckTime

        // Strict comparison. With a last check 9 minutes ago, elapsed is 540,000 ms, the check is
        // skipped and 60 seconds remain. At exactly 10 minutes it is still skipped.
        val shouldCheck = elapsedTime > CDN_CHECK_INTERVAL_MS

        if (shouldCheck) {
            Timber.tag("01-Theme-CDN").d("CDN check needed for $cleanDomain (${elapsedTime / 1000}s since last check)")
        } else {
            val remainingSeconds = (CDN_CHECK_INTERVAL_MS - elapsedTime) / 1000
            Timber.tag("01-Theme-CDN").d("CDN check skipped for $cleanDomain ($remainingSeconds seconds remaining)")
        }

        // Does not record the check; callers call updateCdnCheckTimestamp once the check is done.
        return shouldCheck
    }

    /**
     * Update CDN check timestamp for a domain
     */
    fun updateCdnCheckTimestamp(domain: String) {
        val cleanDomain = domain.removePrefix("https://").removePrefix("http://")
        val currentTime = System.currentTimeMillis()
        lastCdnCheckTimestamps[cleanDomain] = currentTime

        Timber.tag("01-Theme-CDN").d("Updated CDN check timestamp for $cleanDomain")
    }

    /**
     * Mark theme engine as ready
     */
    fun markThemeEngineReady() {
        // Nothing in this object sets readiness back to false.
        _themeEngineReady.value = true
        Timber.tag("01-Theme-State").i(
            "Theme engine marked ready: selected=$currentSelectedDomain, version=$themeVersion, " +
                "memoryDomains=${domainThemeCache.keys.sorted().joinToString(",")}, caller=${themeStateCaller()}"
        )
        Timber.tag("01-Theme").d("Theme engine marked as ready")
    }

    // Logs a lookup miss at most once per interval for each kind/domain/variant
    private fun logThemeLookupMiss(kind: String, domain: String, isLight: Boolean) {
        val key = "$kind|$domain|$isLight"
        val now = System.currentTimeMillis()
        val lastLoggedAt = themeLookupMissLogs.getOrPut(key) { AtomicLong(0L) }
        val previous = lastLoggedAt.get()
        // The first miss per key logs, because previous is 0. After that a key logs at most once
        // per 30 s, and a gap of exactly 30,000 ms is still suppressed.
        if (now - previous <= THEME_LOOKUP_MISS_LOG_INTERVAL_MS) return
        // When threads race, only the one whose compare-and-set succeeds logs.
        if (!lastLoggedAt.compareAndSet(previous, now)) return

        Timber.tag("01-Theme-State").w(
            "Theme lookup miss: kind=$kind, domain=$domain, isLight=$isLight, " +
                "ready=${_themeEngineReady.value}, version=$themeVersion, memoryDomains=${domainThemeCache.keys.sorted().joinToString(",")}, caller=${themeStateCaller()}"
        )
    }

    // First stack frame outside this class and java.lang.Thread, as "file:line"
    private fun themeStateCaller(): String {
        // Frames from this object and from java.lang.Thread are skipped, so the result names the
        // outside code that touched theme state.
        val element = Throwable().stackTrace.firstOrNull { frame ->
            frame.className != DomainThemeManager::class.java.name &&
                !frame.className.startsWith("java.lang.Thread")
        }
        return element?.let { "${it.fileName}:${it.lineNumber}" } ?: "unknown"
    }
}
