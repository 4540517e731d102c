package io.element.android.features.enterprise.impl

import android.content.Context
import android.util.Log

import androidx.compose.ui.graphics.Color

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig
import io.nordetor.android.libraries.theme.ThemeCacheManager
import io.nordetor.android.libraries.theme.ThemeDownloader
import io.nordetor.android.libraries.theme.applyEnterpriseOverrides
import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.compound.tokens.generated.SemanticColors
import io.element.android.compound.tokens.generated.compoundColorsDark
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.features.enterprise.api.BugReportUrl
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.sessionstorage.api.SessionStore

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

/**
 * Enterprise implementation of EnterpriseService with dynamic domain-based theme loading
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class DefaultEnterpriseService(
    @param:ApplicationContext private val context: Context,
    private val sessionStore: SessionStore,
) : EnterpriseService {

    override val isEnterpriseBuild: Boolean = true

    private val cacheManager = ThemeCacheManager.getInstance(context)
    internal val themeDownloader = ThemeDownloader(cacheManager)
    /**
     * SupervisorJob keeps one failed check from cancelling the others. Nothing in this class
     * cancels this scope.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Background CDN check jobs, keyed by domain
    internal val scheduledCdnChecks = ConcurrentHashMap<String, kotlinx.coroutines.Job>()

    /**
     * Kotlin runs initializers in declaration order, so every property above is ready before this
     * block runs. A property declared below this block would still be null when this block reads
     * it.
     */
    init {
        // Initialize the gradient provider before anything else
        io.element.android.libraries.designsystem.colors.setGradientColorsProvider(
            io.element.android.libraries.designsystem.colors.GradientColorsProvider(this)
        )
        Log.w("GradientProvider", "INIT: GradientColorsProvider has been set in DefaultEnterpriseService")

        // Only initialize if domain is not already set
        if (DomainThemeManager.currentSelectedDomain == null) {
            // Blocks the constructing thread until the session store answers. This runs only when
            // no domain is selected yet, so a later instance never overwrites the selected domain.
            // With at least one session, the latest session's homeserver host is used; with none,
            // the default domain is used.
            runBlocking {
                val sessions = sessionStore.getAllSessions()
                val initialDomain = if (sessions.isNotEmpty()) {
                    getCurrentHomeserverDomain()
                } else {
                    DomainThemeManager.DEFAULT_DOMAIN
                }
                DomainThemeManager.currentSelectedDomain = initialDomain
                Timber.tag("01-Theme").d("Init: Set domain to: $initialDomain (no domain was previously set)")
            }
        }
    }

    /**
     * Load theme for current homeserver domain
     */
    private suspend fun loadThemeForCurrentHomeserver() {
        try {
            // Get current homeserver domain
            val currentDomain = DomainThemeManager.currentSelectedDomain
                ?: getCurrentHomeserverDomain()

            // Ensure domain is set in DomainThemeManager
            if (DomainThemeManager.currentSelectedDomain == null) {
                DomainThemeManager.currentSelectedDomain = currentDomain
            }

            // Check if theme is already cached
            val cachedTheme = cacheManager.getCachedTheme(currentDomain)
            // Without a cached theme, nothing is loaded here, and the version check below also
            // does nothing.
            if (cachedTheme != null) {
                // Load the cached theme into memory cache for immediate access
                themeDownloader.loadThemeWithCaching(currentDomain)
            } else {
                Timber.tag("01-Theme").d("No cached theme found for domain: $currentDomain, will download when needed")
            }

            // Check in the background whether a newer theme is available
            checkVersionForDomain(currentDomain)

        } catch (e: Exception) {
            Timber.tag("01-Theme").e("Error loading theme for current homeserver: ${e.message}")
            // Any failure, including one from the cache read, switches the selected domain to the
            // default and replaces a domain set just above.
            loadDefaultDomainTheme()
        }
    }

    /**
     * Get the homeserver domain of the latest session, or the default domain if there is none.
     */
    private suspend fun getCurrentHomeserverDomain(): String {
        // Never throws. A session store error and a missing session both give the default domain.
        return try {
            val latestSession = sessionStore.getLatestSession()
            if (latestSession != null) {
                val domain = latestSession.homeserverUrl
                    .removePrefix("https://")
                    .removePrefix("http://")
                    .split("/")[0]
                Timber.tag("01-Theme").d("Found current session homeserver domain: $domain")
                domain
            } else {
                Timber.tag("01-Theme").d("No current session found, using default domain")
                DomainThemeManager.DEFAULT_DOMAIN
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme").e("Error getting current homeserver domain: ${e.message}")
            DomainThemeManager.DEFAULT_DOMAIN
        }
    }

    /**
     * Select the default domain and load its cached theme into memory, if any.
     */
    private fun loadDefaultDomainTheme() {
        val defaultDomain = DomainThemeManager.DEFAULT_DOMAIN
        Timber.tag("01-Theme").d("Loading default domain theme: $defaultDomain")
        // The default is selected before the cache read, so it stays selected even if that read
        // throws.
        DomainThemeManager.currentSelectedDomain = defaultDomain
        try {
            val cachedTheme = cacheManager.getCachedTheme(defaultDomain)
            if (cachedTheme != null) {
                themeDownloader.loadThemeWithCaching(defaultDomain)
                Timber.tag("01-Theme").d("Loaded default theme to memory cache")
            }
        } catch (e: Exception) {
            Timber.tag("01-Theme").e("Error loading default theme: ${e.message}")
        }
    }
    
    /**
     * Check if server version is newer than cached version and download if needed.
     * This is called after loading theme from cache without full download.
     * 
     * @param domain Domain to check
     */
    private fun checkVersionForDomain(domain: String) {
        // This job is not recorded in scheduledCdnChecks, so homeserver switches do not cancel it.
        // It does nothing when the domain has no cached theme, since there is no version to
        // compare.
        backgroundScope.launch {
            try {
                val cachedTheme = cacheManager.getCachedTheme(domain)
                if (cachedTheme != null) {
                    val cachedVersion = cachedTheme.theme.version

                    val newTheme = themeDownloader.refreshFromCdnIfNewer(domain, cachedVersion)

                    if (newTheme != null) {
                        Timber.tag("01-ThemeVersion").d("Downloaded newer theme for $domain (version: ${newTheme.version})")
                    }
                }
            } catch (e: Exception) {
                Timber.tag("01-ThemeVersion").e("Error checking version for $domain: ${e.message}")
            }
        }
    }

    /**
     * Check CDN for theme updates in background.
     *
     * @param domain Domain to check
     * @param currentTheme Current theme loaded from cache
     */
    private suspend fun checkAndUpdateThemeFromCdn(domain: String, currentTheme: EnterpriseThemeConfig) {
        try {
            Timber.tag("01-Theme-CDN").d("Background CDN check for $domain (current version: ${currentTheme.version})")

            val newTheme = themeDownloader.refreshFromCdnIfNewer(domain, currentTheme.version)

            if (newTheme != null) {
                Timber.tag("01-Theme-CDN").d("Downloaded newer theme for $domain (version: ${newTheme.version}), cache updated by downloader")
            } else {
                Timber.tag("01-Theme-CDN").d("No newer theme applied for $domain")
            }
        } catch (e: Exception) {
            // Only the failure path of this method records the check time; on success, it does not
            // record it.
            Timber.tag("01-Theme-CDN").e("Error checking CDN for $domain: ${e.message}")
            // Update the CDN check timestamp even on error
            DomainThemeManager.updateCdnCheckTimestamp(domain)
        }
    }

    /**
     * Get enterprise theme configuration for current selected domain
     */
    private fun getThemeConfig(): EnterpriseThemeConfig? {
        // Check domain first - if no domain is set, return null early
        val currentDomain = DomainThemeManager.currentSelectedDomain
        // Returning null makes both palette methods fall back to plain compound colors.
        if (currentDomain == null) {
            Timber.tag("01-Theme").w("getThemeConfig() called but no domain is set! This should not happen during normal operation.")
            return null
        }

        // Try to get theme from DomainThemeManager
        val managerTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
        if (managerTheme != null) {
            return managerTheme
        }

        // Fallback: Check cache and load synchronously if not found
        // Lock to prevent multiple simultaneous loads for the same domain
        synchronized(this) {
            // Double-check after acquiring lock
            val tempTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
            // Re-read after taking the lock, because a thread that held it may have just loaded
            // this domain. The lock is this service instance, so loads for different domains also
            // wait on each other, and loadThemeWithCaching runs on the calling thread while the
            // lock is held.
            if (tempTheme != null) {
                return tempTheme
            }

            // Load from cache synchronously
            // If not in cache, this will download it
            return themeDownloader.loadThemeWithCaching(currentDomain)
        }
    }

    /**
     * Without a selected domain, assets come from the default domain.
     */
    override suspend fun getAssetFile(
        assetId: String,
        isDark: Boolean,
    ) = themeDownloader.getAssetFile(
        domain = DomainThemeManager.currentSelectedDomain ?: DomainThemeManager.DEFAULT_DOMAIN,
        assetId = assetId,
        isDark = isDark,
    )

    /**
     * Get current theme
     */
    override suspend fun getCurrentTheme(): Any? {
        // Falls back to the default domain when none is selected, unlike getThemeConfig, which
        // returns null.
        val currentDomain = DomainThemeManager.currentSelectedDomain ?: DomainThemeManager.DEFAULT_DOMAIN
        val managerTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
        if (managerTheme != null) {
            return managerTheme
        }

        return themeDownloader.loadThemeWithCaching(currentDomain)
    }

    override suspend fun overrideBrandColor(sessionId: SessionId?, brandColor: String?) {
        // No-op: brand colors are not overridden
    }

    /**
     * Emits one null and completes, consistent with the no-op overrideBrandColor.
     */
    override fun brandColorsFlow(sessionId: SessionId?): Flow<Color?> = flowOf(null)

    /**
     * The flow emits once and completes, so a later theme change is not re-emitted here. Building
     * it calls both the light and dark methods, which updates the custom colors for both modes.
     */
    override fun semanticColorsFlow(sessionId: SessionId?): Flow<SemanticColorsLightDark> {
        // Emits a single snapshot of the current theme colors
        return flowOf(
            SemanticColorsLightDark(
                light = semanticColorsLight(),
                dark = semanticColorsDark()
            )
        )
    }

    override fun semanticColorsLight(): SemanticColors {
        // Each call pushes this theme's custom colors into DomainThemeManager as a side effect,
        // passing null for every field when the theme has none. compoundOverrides are applied
        // first and the colors block second, so a value in colors wins. With no selected domain or
        // no theme, plain compound light colors are returned.
        return getThemeConfig()?.let { theme ->
            // Apply custom color overrides from theme to DomainThemeManager
            val customColors = theme.light.customColors
            DomainThemeManager.setCustomColors(
                isLight = true,
                messageFromMeBackground = customColors?.messageFromMeBackground,
                messageFromMeText = customColors?.messageFromMeText,
                messageFromOtherBackground = customColors?.messageFromOtherBackground,
                messageFromOthersText = customColors?.messageFromOthersText,
                unreadIndicator = customColors?.unreadIndicator,
                mentionPillBackground = customColors?.mentionPillBackground,
                mentionPillText = customColors?.mentionPillText,
                currentUserMentionPillBackground = customColors?.currentUserMentionPillBackground,
                currentUserMentionPillText = customColors?.currentUserMentionPillText,
                textComposerPrimary = customColors?.textComposerPrimary,
                textComposerSecondary = customColors?.textComposerSecondary,
                textComposerPlaceholder = customColors?.textComposerPlaceholder
            )

            // Start with compound defaults and apply overrides
            val baseColors = compoundColorsLight.applyEnterpriseOverrides(theme.compoundOverrides?.light)

            // Then apply dynamic color overrides from theme colors
            theme.light.colors?.let { colorOverrides ->
                try {
                baseColors.copy(
                    // Text Primary (Heading)
                    textPrimary = parseColor(colorOverrides.textPrimary),

                    // Text Secondary (Body text)
                    textSecondary = parseColor(colorOverrides.textSecondary),

                    // Critical text
                    textCriticalPrimary = parseColor(colorOverrides.textCriticalPrimary),

                    // Success text
                    textSuccessPrimary = parseColor(colorOverrides.textSuccessPrimary),

                    // Info text
                    textInfoPrimary = parseColor(colorOverrides.textInfoPrimary),

                    // Icon Primary (Main icons)
                    iconPrimary = parseColor(colorOverrides.iconPrimary),

                    // Icon Tertiary (Accent Bright)
                    iconTertiary = parseColor(colorOverrides.iconTertiary),

                    // Icon Accent Tertiary (Accent icons)
                    iconAccentTertiary = parseColor(colorOverrides.iconAccentTertiary),

                    // Icon Quaternary (Tertiary icons)
                    iconQuaternary = parseColor(colorOverrides.iconQuaternary),

                    // Critical and Success icons
                    iconCriticalPrimary = parseColor(colorOverrides.iconCriticalPrimary),

                    iconSuccessPrimary = parseColor(colorOverrides.iconSuccessPrimary),

                    iconSecondary = parseColor(colorOverrides.iconSecondary),

                    // Background Accent Rest (Accent Bright)
                    bgAccentRest = parseColor(colorOverrides.bgAccentRest),

                    // Background Accent Selected
                    bgAccentSelected = parseColor(colorOverrides.bgAccentSelected),

                    // Background Canvas
                    bgCanvasDefault = parseColor(colorOverrides.bgCanvasDefault),

                    bgCanvasDisabled = parseColor(colorOverrides.bgCanvasDisabled),

                    // Background Subtle (menu backgrounds)
                    bgSubtlePrimary = parseColor(colorOverrides.bgSubtlePrimary),

                    bgSubtleSecondary = parseColor(colorOverrides.bgSubtleSecondary),

                    // Action Primary backgrounds (Send button, etc.)
                    bgActionPrimaryRest = parseColor(colorOverrides.bgActionPrimaryRest),

                    bgActionPrimaryHovered = parseColor(colorOverrides.bgActionPrimaryHovered),

                    bgActionPrimaryPressed = parseColor(colorOverrides.bgActionPrimaryPressed),

                    bgActionPrimaryDisabled = parseColor(colorOverrides.bgActionPrimaryDisabled),

                    // Border colors
                    borderInteractivePrimary = parseColor(colorOverrides.borderInteractivePrimary),

                    borderInteractiveSecondary = parseColor(colorOverrides.borderInteractiveSecondary),

                    borderInteractiveHovered = parseColor(colorOverrides.borderInteractiveHovered),

                    borderCriticalPrimary = parseColor(colorOverrides.borderCriticalPrimary),

                    // Room List gradient colors - apply from theme or keep base
                    gradientActionStop1 = colorOverrides.gradientActionStop1?.let {
                        // Only the four gradient stops are optional, and a null stop keeps the
                        // base color. Every field above is always parsed, so a colors block must
                        // supply all of them.
                        parseColor(it)
                    } ?: baseColors.gradientActionStop1,

                    gradientActionStop2 = colorOverrides.gradientActionStop2?.let {
                        parseColor(it)
                    } ?: baseColors.gradientActionStop2,

                    gradientActionStop3 = colorOverrides.gradientActionStop3?.let {
                        parseColor(it)
                    } ?: baseColors.gradientActionStop3,

                    gradientActionStop4 = colorOverrides.gradientActionStop4?.let {
                        parseColor(it)
                    } ?: baseColors.gradientActionStop4
                )
                } catch (e: Exception) {
                    Timber.tag("01-Theme").e("Invalid light theme color: ${e.message}")
                    baseColors
                }
            } ?: baseColors
        } ?: compoundColorsLight
    }

    /**
     * Mirrors semanticColorsLight for the dark palette, and the two field lists must be kept in
     * step.
     */
    override fun semanticColorsDark(): SemanticColors {
        return getThemeConfig()?.let { theme ->
            // Apply custom color overrides from theme to DomainThemeManager
            val customColors = theme.dark.customColors
            DomainThemeManager.setCustomColors(
                isLight = false,
                messageFromMeBackground = customColors?.messageFromMeBackground,
                messageFromMeText = customColors?.messageFromMeText,
                messageFromOtherBackground = customColors?.messageFromOtherBackground,
                messageFromOthersText = customColors?.messageFromOthersText,
                unreadIndicator = customColors?.unreadIndicator,
                mentionPillBackground = customColors?.mentionPillBackground,
                mentionPillText = customColors?.mentionPillText,
                currentUserMentionPillBackground = customColors?.currentUserMentionPillBackground,
                currentUserMentionPillText = customColors?.currentUserMentionPillText,
                textComposerPrimary = customColors?.textComposerPrimary,
                textComposerSecondary = customColors?.textComposerSecondary,
                textComposerPlaceholder = customColors?.textComposerPlaceholder
            )

            // Start with compound defaults and apply overrides
            val baseColors = compoundColorsDark.applyEnterpriseOverrides(theme.compoundOverrides?.dark)

            // Then apply dynamic color overrides from theme colors
            theme.dark.colors?.let { colorOverrides ->
                try {
                baseColors.copy(
                    // Text Primary (Heading)
                    textPrimary = parseColor(colorOverrides.textPrimary),

                    // Text Secondary (Body text)
                    textSecondary = parseColor(colorOverrides.textSecondary),

                    // Critical text
                    textCriticalPrimary = parseColor(colorOverrides.textCriticalPrimary),

                    // Success text
                    textSuccessPrimary = parseColor(colorOverrides.textSuccessPrimary),

                    // Info text
                    textInfoPrimary = parseColor(colorOverrides.textInfoPrimary),

                    // Icon Primary (Main icons)
                    iconPrimary = parseColor(colorOverrides.iconPrimary),

                    // Icon Tertiary (Accent Bright)
                    iconTertiary = parseColor(colorOverrides.iconTertiary),

                    // Icon Accent Tertiary (Accent icons)
                    iconAccentTertiary = parseColor(colorOverrides.iconAccentTertiary),

                    // Icon Quaternary (Tertiary icons)
                    iconQuaternary = parseColor(colorOverrides.iconQuaternary),

                    // Critical and Success icons
                    iconCriticalPrimary = parseColor(colorOverrides.iconCriticalPrimary),

                    iconSuccessPrimary = parseColor(colorOverrides.iconSuccessPrimary),

                    iconSecondary = parseColor(colorOverrides.iconSecondary),

                    // Background Accent Rest (Accent Bright)
                    bgAccentRest = parseColor(colorOverrides.bgAccentRest),

                    // Background Accent Selected
                    bgAccentSelected = parseColor(colorOverrides.bgAccentSelected),

                    // Background Canvas
                    bgCanvasDefault = parseColor(colorOverrides.bgCanvasDefault),

                    bgCanvasDisabled = parseColor(colorOverrides.bgCanvasDisabled),

                    // Background Subtle (menu backgrounds)
                    bgSubtlePrimary = parseColor(colorOverrides.bgSubtlePrimary),

                    bgSubtleSecondary = parseColor(colorOverrides.bgSubtleSecondary),

                    // Action Primary backgrounds (Send button, etc.)
                    bgActionPrimaryRest = parseColor(colorOverrides.bgActionPrimaryRest),

                    bgActionPrimaryHovered = parseColor(colorOverrides.bgActionPrimaryHovered),

                    bgActionPrimaryPressed = parseColor(colorOverrides.bgActionPrimaryPressed),

                    bgActionPrimaryDisabled = parseColor(colorOverrides.bgActionPrimaryDisabled),

                    // Border colors
                    borderInteractivePrimary = parseColor(colorOverrides.borderInteractivePrimary),

                    borderInteractiveSecondary = parseColor(colorOverrides.borderInteractiveSecondary),

                    borderInteractiveHovered = parseColor(colorOverrides.borderInteractiveHovered),

                    borderCriticalPrimary = parseColor(colorOverrides.borderCriticalPrimary),

                    // Room List gradient colors - apply from theme or keep base
                    gradientActionStop1 = colorOverrides.gradientActionStop1?.let {
                        // As in the light palette, a null stop keeps the base dark color.
                        parseColor(it)
                    } ?: baseColors.gradientActionStop1,

                    gradientActionStop2 = colorOverrides.gradientActionStop2?.let {
                        parseColor(it)
                    } ?: baseColors.gradientActionStop2,

                    gradientActionStop3 = colorOverrides.gradientActionStop3?.let {
                        parseColor(it)
                    } ?: baseColors.gradientActionStop3,

                    gradientActionStop4 = colorOverrides.gradientActionStop4?.let {
                        parseColor(it)
                    } ?: baseColors.gradientActionStop4
                )
                } catch (e: Exception) {
                    Timber.tag("01-Theme").e("Invalid dark theme color: ${e.message}")
                    baseColors
                }
            } ?: baseColors
        } ?: compoundColorsDark
    }

    override fun defaultHomeserverList(): List<String> = emptyList()

    /**
     * Selects the theme domain for the homeserver being connected to. Host extraction here matches
     * getCurrentHomeserverDomain; changing one without the other makes a restored session pick a
     * different domain than the one chosen here.
     */
    override suspend fun isAllowedToConnectToHomeserver(homeserverUrl: String): Boolean {
        // Extract domain from URL
        val domain = homeserverUrl
            .removePrefix("https://")
            .removePrefix("http://")
            .split("/")[0]

        // Save the current domain before we potentially reset it
        val previousSelectedDomain = DomainThemeManager.currentSelectedDomain
        Timber.tag("01-Theme").d("Homeserver changed to: $homeserverUrl (domain: $domain)")

        // Do NOT set currentSelectedDomain here!
        // It is only set AFTER successfully loading/downloading the theme

        // Check if we have cached theme for this domain
        val cachedTheme = withContext(Dispatchers.IO) {
            cacheManager.getCachedTheme(domain)
        }

        if (cachedTheme == null) {
            Timber.tag("01-Theme").d("No cache for domain: $domain, downloading from CDN")
            // No cache - download theme immediately
            val downloadedTheme = withContext(Dispatchers.IO) {
                themeDownloader.loadThemeWithCaching(domain)
            }

            // The download path schedules no CDN check and leaves previously scheduled checks in
            // the map running.
            if (downloadedTheme != null) {
                Timber.tag("01-Theme").d("Theme downloaded successfully for domain: $domain")
                // SUCCESS: Theme downloaded - NOW we can set currentSelectedDomain
                DomainThemeManager.currentSelectedDomain = domain
                Timber.tag("01-Theme").d("Updated currentSelectedDomain to downloaded domain: $domain")
                DomainThemeManager.updateCachedTheme(domain, downloadedTheme)
                DomainThemeManager.markThemeEngineReady()

                // Update CDN check timestamp - no need to check immediately after download
                DomainThemeManager.updateCdnCheckTimestamp(domain)
            } else {
                Timber.tag("01-Theme").w("Theme download failed for domain: $domain")
                // FAILURE: Theme download failed
                // Only preserve previousSelectedDomain if user is already logged in,
                // otherwise fall back to the default domain
                val hasLoggedInUser = withContext(Dispatchers.IO) {
                    sessionStore.getAllSessions().isNotEmpty()
                }

                // After a failed download, the previous domain is kept only when a session exists
                // and that domain is non-null and not the default. Otherwise, including when
                // nothing was selected before, the default domain is selected.
                if (hasLoggedInUser && previousSelectedDomain != null && previousSelectedDomain != DomainThemeManager.DEFAULT_DOMAIN) {
                    // Restore previous domain only if user is logged in
                    DomainThemeManager.currentSelectedDomain = previousSelectedDomain
                    Timber.tag("01-Theme").d("Preserved currentSelectedDomain=$previousSelectedDomain after theme failure for $domain")
                } else {
                    // No user logged in - default to the default domain
                    DomainThemeManager.currentSelectedDomain = DomainThemeManager.DEFAULT_DOMAIN
                    Timber.tag("01-Theme").d("Restored currentSelectedDomain to default origin after theme failure")
                }
                // Mark theme engine as ready even if loading failed, so UI can update
                DomainThemeManager.markThemeEngineReady()
            }
        } else {
            // Cache exists - use it immediately
            // SUCCESS: Cached theme found - NOW we can set currentSelectedDomain
            Timber.tag("01-Theme").d("Using cached theme for domain: $domain (age: ${cachedTheme.ageInHours()}h)")
            // The domain is set only once a cached theme exists; on the download path, it is set
            // only after the download returns a theme. Setting it before the load below means
            // readers of currentSelectedDomain already see the new domain while that load runs.
            DomainThemeManager.currentSelectedDomain = domain
            Timber.tag("01-Theme").d("Updated currentSelectedDomain to cached domain: $domain")
            // Load activeTheme and call markThemeEngineReady BEFORE background CDN check
            val activeTheme = withContext(Dispatchers.IO) {
                // If the loader returns null, the theme read from the disk cache above is used as
                // the version baseline for the CDN check.
                themeDownloader.loadThemeWithCaching(domain)
            } ?: cachedTheme.theme
            DomainThemeManager.markThemeEngineReady()
            
            // Cancel all previously scheduled deferred checks to prevent accumulation
            scheduledCdnChecks.values.forEach { it.cancel() }
            scheduledCdnChecks.clear()
            
            // Background CDN check
            // Track this job so it can be cancelled if user switches homeservers
            val checkJob = backgroundScope.launch {
                checkAndUpdateThemeFromCdn(domain, activeTheme)
                // Then poll while this domain stays selected
                pollThemeFromCdn(domain, activeTheme, this@DefaultEnterpriseService)
            }
            scheduledCdnChecks[domain] = checkJob
        }

        // Additionally, if this is a subdomain of the default domain, ensure its theme is cached
        if (domain.endsWith(".${DomainThemeManager.DEFAULT_DOMAIN}") && domain != DomainThemeManager.DEFAULT_DOMAIN) {
            // Only true subdomains match: "chat.default-domain.example" passes, but
            // "xdefault-domain.example" does not, because of the leading dot. This job is not
            // tracked in scheduledCdnChecks, so a later switch does not cancel it.
            Timber.tag("01-Theme").d("Subdomain detected: $domain, ensuring fallback theme is cached")
            backgroundScope.launch {
                themeDownloader.loadThemeWithCaching(domain)
            }
        }

        // Notify listeners of the domain change
        DomainThemeManager.triggerDomainChange()

        // Returns true for every URL. A missing or failed theme never blocks the connection; it
        // only changes which domain is selected.
        return true
    }

    override suspend fun resetToDefaultTheme() {
        val defaultDomain = DomainThemeManager.DEFAULT_DOMAIN
        // Unlike isAllowedToConnectToHomeserver, this selects the default domain before any theme
        // is found, so it stays selected even when the download fails. All cached themes are
        // cleared first, so no theme from the previous domain is left in memory.
        val previousDomain = DomainThemeManager.currentSelectedDomain
        Timber.tag("01-Theme-Reset").i("START: Resetting to default theme: $defaultDomain (was: $previousDomain)")

        // Clear ALL cached themes BEFORE setting new domain
        DomainThemeManager.clearAllCachedThemes(false)

        // Set domain to default
        DomainThemeManager.currentSelectedDomain = defaultDomain

        // Check if we have cached theme for default domain
        val cachedTheme = withContext(Dispatchers.IO) {
            cacheManager.getCachedTheme(defaultDomain)
        }

        if (cachedTheme == null) {
            Timber.tag("01-Theme-Reset").d("No cache for default theme, downloading from CDN")
            // No cache - download theme immediately
            val downloadedTheme = withContext(Dispatchers.IO) {
                themeDownloader.loadThemeWithCaching(defaultDomain)
            }

            if (downloadedTheme != null) {
                Timber.tag("01-Theme-Reset").d("Default theme downloaded successfully")
                DomainThemeManager.updateCachedTheme(defaultDomain, downloadedTheme)
                DomainThemeManager.markThemeEngineReady()

                // Update CDN check timestamp
                DomainThemeManager.updateCdnCheckTimestamp(defaultDomain)
            } else {
                Timber.tag("01-Theme-Reset").w("Failed to load default theme after reset")
                // Mark theme engine as ready even if loading failed, so UI can update
                DomainThemeManager.markThemeEngineReady()
            }
        } else {
            // Cache exists - use it immediately
            Timber.tag("01-Theme-Reset").d("Using cached default theme (age: ${cachedTheme.ageInHours()}h)")
            // Load activeTheme and call markThemeEngineReady BEFORE background CDN check
            val activeTheme = withContext(Dispatchers.IO) {
                themeDownloader.loadThemeWithCaching(defaultDomain)
            } ?: cachedTheme.theme
            DomainThemeManager.markThemeEngineReady()

            // Cancel all previously scheduled deferred checks to prevent accumulation
            scheduledCdnChecks.values.forEach { it.cancel() }
            scheduledCdnChecks.clear()

            // Background CDN check
            val checkJob = backgroundScope.launch {
                checkAndUpdateThemeFromCdn(defaultDomain, activeTheme)
                pollDefaultThemeFromCdn(defaultDomain, activeTheme, this@DefaultEnterpriseService)
            }
            scheduledCdnChecks[defaultDomain] = checkJob
        }

        // Trigger domain change for listeners
        DomainThemeManager.triggerDomainChange()
        // Used only for the log line. It reads DomainThemeManager after triggerDomainChange has
        // run.
        val themeLoaded = DomainThemeManager.getCurrentThemeForDomain(defaultDomain) != null
        Timber.tag("01-Theme-Reset").i("COMPLETE: Theme reset finished - domain=$defaultDomain, themeLoaded=$themeLoaded")
    }

    override fun firebasePushGateway(): String? {
        val domain = getCurrentPushGatewayDomain()
        val gateway = "https://sygnal.$domain/_matrix/push/v1/notify"
        Timber.tag("01-NotificationManager-Firebase").i("Using push gateway: $gateway")
        return gateway
    }

    override fun unifiedPushDefaultPushGateway(): String {
        val domain = getCurrentPushGatewayDomain()
        val gateway = "https://sygnal.$domain/_matrix/push/v1/notify"
        Timber.tag("01-NotificationManager-Unified").i("Using push gateway: $gateway")
        return gateway
    }

    /**
     * Reports false for every session, even though isEnterpriseBuild is true.
     */
    override suspend fun isEnterpriseUser(sessionId: SessionId): Boolean {
        return false
    }

    override fun bugReportUrlFlow(sessionId: SessionId?): Flow<BugReportUrl> {
        // Always use the default bug report URL
        return flowOf(BugReportUrl.UseDefault)
    }

    override fun getThemeVersion(): Int = DomainThemeManager.themeVersion

    override fun getThemeVersionFlow(): StateFlow<Int> = DomainThemeManager.themeVersionFlow

    // MARK: - Helper Functions

    /**
     * Parse hex color string to Compose Color
     * @param hexString Color in format "#RRGGBB" or "#AARRGGBB"
     * @return Compose Color object
     */
    private fun parseColor(hexString: String): Color {
        // Takes "#RRGGBB" or "#AARRGGBB". "#FF0000" gives opaque red (0xFFFF0000), and "#80FF0000"
        // gives the same red at alpha 0x80. Input that parseColor rejects throws; semanticColorsLight
        // and semanticColorsDark catch it and keep the base colors for that palette.
        return Color(android.graphics.Color.parseColor(hexString))
    }

    /**
     * Get push gateway domain from currently selected domain
     * @return Domain name for push gateway
     */
    private fun getCurrentPushGatewayDomain(): String {
        val currentDomain = DomainThemeManager.currentSelectedDomain ?: DomainThemeManager.DEFAULT_DOMAIN

        Timber.tag("01-Theme").d("getCurrentPushGatewayDomain() returning: $currentDomain")
        return currentDomain
    }
}
