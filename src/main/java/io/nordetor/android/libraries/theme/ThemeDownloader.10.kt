package io.nordetor.android.libraries.theme

import android.content.Context
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import timber.log.Timber

class ThemeDownloader(private val context: Context) {
    private val cacheManager = ThemeCacheManager.getInstance(context)

    /**
     * Get an asset file for the given asset ID, either from cache or by downloading
     */
    suspend fun getAssetFile(domain: String, assetId: String, isDark: Boolean): File? {
        // Strips the scheme so memory and disk lookups use the same key whether the caller passed
        // a URL or a bare domain.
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
            // Entries are keyed by domain, asset ID and dark flag, so light and dark variants are
            // cached separately.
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
        // Download failures return null, the same result as an asset missing from the manifest.
        return try {
            cacheManager.downloadAndCacheAsset(domain, assetId, variant, isDark)
        } catch (e: Exception) {
            Timber.tag("01-Theme-Asset").d("Failed to download asset $assetId: ${e.message}")
            null
        }
    }

    // Parse theme JSON into a data class using Kotlin serialization
    private fun parseThemeJson(jsonString: String): EnterpriseThemeConfig? {
        return try {
            val json = Json { 
                // Lets the JSON carry fields the config class does not declare without failing the
                // decode.
                ignoreUnknownKeys = true
            }
             json.decodeFromString<EnterpriseThemeConfig>(jsonString)
        } catch (e: Exception) {
            Timber.tag("01-Theme").d("Error parsing theme JSON with serialization: ${e.message}")
            // Fall back to manual parsing
            Timber.tag("01-Theme").d("Falling back to manual parsing...")
            // Runs only after serialization fails; if this also throws, the result is null.
            try {
                parseThemeJsonManually(jsonString)
            } catch (e2: Exception) {
                Timber.tag("01-Theme").d("Manual parsing also failed: ${e2.message}")
                null
            }
        }
    }

}
