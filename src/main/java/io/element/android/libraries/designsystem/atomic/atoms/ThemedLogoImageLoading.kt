/*
 * Looks up the cached logo file for one asset in the selected domain's theme, passing isDark to
 * the cache lookup. It publishes the file through a Compose state holder and clears the loading
 * flag when the lookup ends.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import android.content.Context
import androidx.compose.runtime.MutableState
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeCacheManager
import java.io.File
import timber.log.Timber

internal suspend fun loadThemedLogoAsset(
    assetId: String,
    context: Context,
    isDark: Boolean,
    assetFile: MutableState<File?>,
    isLoading: MutableState<Boolean>
) {
    try {
        Timber.tag("01-Theme-Asset").d("Attempting to load logo asset: $assetId")
        val currentDomain = DomainThemeManager.getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN

        // Get cached asset
        val cacheManager = ThemeCacheManager.getInstance(context)
        val cachedAsset = cacheManager.getCachedAsset(currentDomain, assetId, isDark)

        // A cache entry whose file no longer exists on disk counts as missing, and assetFile keeps
        // its previous value.
        if (cachedAsset != null && cachedAsset.exists()) {
            Timber.tag("01-Theme-Asset").d("Logo asset file found: ${cachedAsset.absolutePath}")
            assetFile.value = cachedAsset
        } else {
            Timber.tag("01-Theme-Asset").d("Logo asset file not found for: $assetId")
        }
    } catch (e: Exception) {
        Timber.tag("01-Theme-Asset").d("Error loading logo asset $assetId: ${e.message}")
    } finally {
        // This runs after a hit, a miss or an error alike, so the loading flag is always cleared
        // once the lookup finishes.
        isLoading.value = false
    }
}
