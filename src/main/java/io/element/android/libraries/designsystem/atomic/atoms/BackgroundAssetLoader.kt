/*
 * Picks where a background image comes from and stores the choice in Compose state. It prefers a
 * cached file for the current domain, background id and dark or light mode, and otherwise builds a
 * CDN URL. imageSource ends up holding either a File or a String, and isLoadingFromCache is set to
 * false on every path.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import android.content.Context
import androidx.compose.runtime.MutableState
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.EnterpriseAssetInfo
import io.nordetor.android.libraries.theme.EnterpriseThemeAssets
import io.nordetor.android.libraries.theme.ThemeCacheManager
import timber.log.Timber

/**
 * Load background image asset from cache or CDN
 */
internal suspend fun loadBackgroundAsset(
    backgroundId: String,
    isDarkTheme: Boolean,
    context: Context,
    effectiveThemeAssets: EnterpriseThemeAssets,
    assetInfo: EnterpriseAssetInfo,
    imageSource: MutableState<Any?>,
    isLoadingFromCache: MutableState<Boolean>,
) {
    try {
        // Load background asset from cache
        Timber.tag("01-Theme-Background").d("Loading background asset: $backgroundId (dark: $isDarkTheme)")

        // When no domain is selected, DEFAULT_DOMAIN is used so the cache lookup still has a
        // domain key.
        val domain =
            DomainThemeManager
                .getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN
        val cacheManager =
            ThemeCacheManager.getInstance(context)
        val cachedFile = cacheManager.getCachedAsset(domain, backgroundId, isDarkTheme)

        // The exists() check skips a cache entry whose file is no longer on disk, so it falls
        // through to the CDN.
        val resolvedSource: Any =
            if (cachedFile != null && cachedFile.exists()) {
                Timber.tag("01-Theme-Background").d("Using cached background asset: ${cachedFile.absolutePath}")
                cachedFile
            } else {
                // Fallback to CDN if not cached
                val cdnUrl = "${effectiveThemeAssets.baseUrl}${assetInfo.url}"
                // The URL is baseUrl and assetInfo.url joined as they are, with no separator added
                // between them.
                Timber.tag("01-Theme-Background").d("Background not cached, using CDN URL: $cdnUrl")
                cdnUrl
            }

        // The source is assigned before the loading flag is cleared.
        imageSource.value = resolvedSource
        isLoadingFromCache.value = false
    } catch (e: Exception) {
        // An exception from the domain lookup, the cache manager or the file check ends up here.
        // The same CDN URL is then used, so imageSource is set even when the cache path fails.
        Timber.tag("01-Theme-Background").e("Error loading background asset: ${e.message}")
        // Fallback to CDN on error
        val cdnUrl = "${effectiveThemeAssets.baseUrl}${assetInfo.url}"
        Timber.tag("01-Theme-Background").d("Error loading from cache, falling back to CDN: $cdnUrl")

        imageSource.value = cdnUrl
        isLoadingFromCache.value = false
    }
}
