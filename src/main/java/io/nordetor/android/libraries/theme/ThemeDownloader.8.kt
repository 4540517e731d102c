package io.nordetor.android.libraries.theme

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class ThemeDownloader {

    // Track ongoing asset downloads to prevent race conditions
    private val downloadMutexes = ConcurrentHashMap<String, Mutex>()
    private val activeDownloads = ConcurrentHashMap<String, Boolean>() // download key -> isDownloading

    /**
     * Downloads all assets defined in the theme's manifest in the background
     * @param domain The domain identifier for the theme
     * @param theme The theme configuration
     * @param skipVersionCheck Flag reported in the download log
     */
    private suspend fun downloadAllAssetsInBackground(domain: String, theme: EnterpriseThemeConfig, skipVersionCheck: Boolean = false) {
        val downloadKey = "assets_$domain"

        // Check if asset download is already in progress for this domain
        if (activeDownloads[downloadKey] == true) {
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

                var downloadedCount = 0
                var skippedCount = 0

                // Download all assets concurrently and wait for all of them
                coroutineScope {
                    manifest.map { (assetName, assetPath) ->
                        launch {
                            try{
                                    if (downloadAssetWithETag(domain, assetName, assetPath)) {
                                        downloadedCount++
                                    } else {
                                        skippedCount++
                                    }
                            }
                        catch (e: Exception) {
                            Timber.tag("01-Theme-Asset").e("Error downloading asset '$assetName' for domain $domain: ${e.message}")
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
}
