/*
 * Sets up the process when it starts: it builds the dependency graph, runs the startup
 * initializers, pre-loads a domain theme and supplies WorkManager with a worker factory taken from
 * that graph. onCreate blocks while the theme is read from a cache, which is seeded from bundled
 * assets on first launch, and then loaded for the currently selected domain. A loaded theme starts
 * a background loop on themeCdnScope that keeps asking ThemeDownloader for a newer version until
 * the selected domain changes. DomainThemeManager is the shared state: it supplies the domain and
 * records whether the theme engine is ready.
 */
package io.element.android.x

import android.app.Application
import androidx.compose.material3.ComposeMaterial3Flags
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.startup.AppInitializer
import androidx.work.Configuration
import dev.zacsweers.metro.createGraphFactory
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeCacheManager
import io.nordetor.android.libraries.theme.ThemeDownloader
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.workmanager.api.di.MetroWorkerFactory
import io.element.android.x.di.AppGraph
import io.element.android.x.info.logApplicationInfo
import io.element.android.x.initializer.CacheCleanerInitializer
import io.element.android.x.initializer.CrashInitializer
import io.element.android.x.initializer.PlatformInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Acts both as the owner of the dependency graph and as the WorkManager configuration provider, so
 * both read the same graph instance.
 */
class ElementXApplication :
    Application(),
    DependencyInjectionGraphOwner,
    Configuration.Provider {
    /**
     * Built during construction, before onCreate; Kotlin initializes properties in declaration
     * order, so it must stay above workManagerConfiguration, which reads graph.workerProviders.
     */
    override val graph: AppGraph = createGraphFactory<AppGraph.Factory>().create(this)

    /**
     * A SupervisorJob means a failing child coroutine does not cancel the scope or its other
     * children; the work runs on the IO dispatcher.
     */
    private val themeCdnScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate() {
        super.onCreate()

        // initializeComponent runs each initializer synchronously and only once, so the crash,
        // platform and cache-cleaner setup finish in this order before the theme work starts.
        val appInitializer = AppInitializer.getInstance(this)
        appInitializer.initializeComponent(CrashInitializer::class.java)
        appInitializer.initializeComponent(PlatformInitializer::class.java)
        appInitializer.initializeComponent(CacheCleanerInitializer::class.java)
        logApplicationInfo(this)

        // Blocks until the theme pre-load has finished
        runBlocking(Dispatchers.IO) {
            // runBlocking holds the calling thread until this block returns; any Exception
            // escaping the block ends in the outer catch, which still marks the engine ready.
            try {
                Timber.tag("01-RuntimeMode-Initialization").i("Application: STARTING blocking theme pre-load...")

                val cacheManager = ThemeCacheManager.getInstance(this@ElementXApplication)
                // The downloader is given the same cache manager, so the seeded files are what
                // loadThemeWithCaching reads.
                val themeDownloader = ThemeDownloader(cacheManager)

                // Check if this is first-time launch and seed cache from bundled assets
                if (cacheManager.isFirstTimeLaunch()) {
                    Timber.tag("01-RuntimeMode-Initialization").i("Application: First-time launch detected, seeding cache from bundled assets...")
                    // The result is only logged; startup continues the same way whether seeding
                    // worked or not.
                    val seedSuccess = cacheManager.seedCacheFromBundledAssets()
                    if (seedSuccess) {
                        Timber.tag("01-RuntimeMode-Initialization").i("Application: Successfully seeded cache from bundled assets")
                    } else {
                        Timber.tag("01-RuntimeMode-Initialization").w("Application: Failed to seed cache from bundled assets, proceeding with normal initialization")
                    }
                } else {
                    Timber.tag("01-RuntimeMode-Initialization").d("Application: Existing cache found, skipping bundled asset seeding")
                }

                // Domain may not be set yet; in that case the theme engine is left not ready
                val currentDomain = DomainThemeManager.getCurrentSelectedDomain()
                if (currentDomain == null) {
                    Timber.tag("01-RuntimeMode-Initialization").i("Application: No domain set yet, DefaultEnterpriseService will handle domain detection")
                    Timber.tag("01-RuntimeMode-Initialization").i("Application: Theme engine NOT marked as ready - waiting for login to complete")
                    // Leaves the runBlocking block early: the engine is not marked ready and no
                    // CDN loop starts, while the Material3 flag below is still set.
                    return@runBlocking
                }

                Timber.tag("01-RuntimeMode-Initialization").i("Application: Using session-based domain: $currentDomain")

                // A null result takes the failure branch, which still marks the engine ready.
                val theme = themeDownloader.loadThemeWithCaching(currentDomain)

                if (theme != null) {
                    Timber.tag("01-RuntimeMode-Initialization").i("Application: Theme pre-loaded successfully for domain: $currentDomain with theme: ${theme.metadata.name}")

                    // Mark theme engine as ready
                    DomainThemeManager.markThemeEngineReady()

                    // Background CDN checking: first after 10 minutes, then every 4 hours
                    themeCdnScope.launch {
                        // This coroutine belongs to themeCdnScope rather than to runBlocking, so
                        // onCreate does not wait for it; it keeps running after startup.
                        val initialCheckDelay = DomainThemeManager.CDN_CHECK_INTERVAL_MS
                        val cdnCheckInterval = DomainThemeManager.CDN_RECHECK_INTERVAL_MS

                        // Log when first check will happen
                        val scheduledTime = System.currentTimeMillis() + initialCheckDelay
                        // Formats the time in the device's default time zone; this is used only
                        // for the log message.
                        val scheduledTimeFormatted = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(java.util.Date(scheduledTime))
                        Timber.tag("01-Theme-CDN").i("Scheduled CDN check for $currentDomain at $scheduledTimeFormatted (10 minutes from now)")

                        delay(initialCheckDelay)

                        // Track currently applied version locally (snapshot from pre-load)
                        var appliedVersion: String = theme.version

                        while (true) {
                            // Stop checking if domain has changed
                            if (DomainThemeManager.getCurrentSelectedDomain() != currentDomain) {
                                Timber.tag("01-Theme-CDN").i("Stopping CDN checks for $currentDomain (domain changed)")
                                break
                            }

                            Timber.tag("01-Theme-CDN").i("Executing scheduled CDN check for $currentDomain")
                            try {
                                Timber.tag("01-Theme-CDN").i("Background CDN check for $currentDomain (current version: $appliedVersion)")
                                // A non-null return replaces appliedVersion, so the next check
                                // compares against that version. For example, if the pre-load gave
                                // version A and this call returns a theme with version B, the next
                                // call passes B.
                                val newTheme = themeDownloader.refreshFromCdnIfNewer(currentDomain, appliedVersion)
                                if (newTheme != null) {
                                    appliedVersion = newTheme.version
                                    Timber.tag("01-Theme-CDN").i("Applied newer theme for $currentDomain (version: $appliedVersion)")
                                } else {
                                    Timber.tag("01-Theme-CDN").i("No newer theme applied for $currentDomain")
                                }
                            } catch (e: Exception) {
                                Timber.tag("01-Theme-CDN").e("Error checking CDN for $currentDomain: ${e.message}")
                                // Records a check timestamp only when the check throws; the loop
                                // then continues to the next wait.
                                DomainThemeManager.updateCdnCheckTimestamp(currentDomain)
                            }

                            // Log next check time
                            val nextCheck = System.currentTimeMillis() + cdnCheckInterval
                            val nextCheckFormatted = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(java.util.Date(nextCheck))
                            Timber.tag("01-Theme-CDN").i("Next CDN check for $currentDomain scheduled at $nextCheckFormatted (4 hours from now)")

                            // The wait starts after the check has finished, so later checks move
                            // later by however long each check took.
                            delay(cdnCheckInterval)
                        }
                    }
                } else {
                    Timber.tag("01-RuntimeMode-Initialization").w("Application: Theme pre-load failed for domain: $currentDomain")

                    // The engine is marked ready on failure just as on success; only the no-domain
                    // path leaves it unmarked.
                    DomainThemeManager.markThemeEngineReady()
                }
            } catch (e: Exception) {
                Timber.tag("01-RuntimeMode-Initialization").e(e, "Application: Failed to pre-load theme")

                // Covers exceptions from seeding, domain lookup or loading, so a failed pre-load
                // still marks the engine ready.
                DomainThemeManager.markThemeEngineReady()
            }
        }

        // Sets a process-wide Compose flag that turns off the strict offset check for
        // anchored-draggable components; it runs after the theme work on every path.
        ComposeMaterial3Flags.isAnchoredDraggableComponentsStrictOffsetCheckEnabled = false
    }

    /**
     * WorkManager reads this property to build its workers, so they are created through the
     * graph's worker providers.
     */
    override val workManagerConfiguration: Configuration = Configuration.Builder()
        .setWorkerFactory(MetroWorkerFactory(graph.workerProviders))
        .build()
}
