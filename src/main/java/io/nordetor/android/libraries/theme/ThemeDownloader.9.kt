package io.nordetor.android.libraries.theme

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class ThemeDownloader(
    private val scope: CoroutineScope
) {
    private val cacheManager = ThemeCacheManager(scope)

    private val downloadMutexes = ConcurrentHashMap<String, Mutex>()
    private val activeDownloads = ConcurrentHashMap<String, Boolean>()

    /**
     * Download an asset if it doesn't exist in cache
     * Returns true if a download was started, false if asset already cached
     */
    internal suspend fun downloadAssetIfNeeded(
        domain: String,
        assetId: String,
        assetManifest: EnterpriseAssetManifest,
    ): Boolean {
        // For example, domain "acme" and asset "logo" give the key "acme_logo".
        val downloadKey = "${domain}_$assetId"

        // This flag only chooses a log line. The caller still goes on to wait for the mutex below.
        if (activeDownloads[downloadKey] == true) {
            Timber.tag("01-Theme-Asset").d("Asset $assetId already being downloaded for domain: $domain, waiting")
        }

        // On a ConcurrentHashMap, getOrPut stores the first Mutex created, so racing callers for
        // one key share a lock.
        val mutex = downloadMutexes.getOrPut(downloadKey) { Mutex() }

        // The lock is held for the whole download, so a second caller with the same key waits here
        // and then finds the file already cached.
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

                // A shared asset is stored once in the light slot, and dark is only an alias to
                // that file.
                if (isSharedAsset) {
                    // For shared assets, check if we have a shared cached file
                    val sharedAsset = cacheManager.getCachedAsset(domain, assetId, isDark = false)

                    if (sharedAsset == null) {
                        Timber.tag("01-Theme-Asset").d("Downloading shared asset: $assetId")

                        // If the download fails, no dark alias is made and the call reports false.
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

                    // Each variant is fetched on its own, so a failed light download does not stop
                    // the dark one. The result is true if either one succeeds.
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

                // False means nothing new was fetched: either every file was already cached or
                // every download failed.
                return@withLock downloadStarted
            } catch (e: Exception) {
                // Catching Exception also catches CancellationException, so cancellation ends here
                // with false instead of propagating.
                Timber.tag("01-Theme-Asset").e("Error downloading asset $assetId: ${e.message}")
                return@withLock false
            } finally {
                // Clear the downloading flag
                activeDownloads.remove(downloadKey)
            }
        }
    }

}
