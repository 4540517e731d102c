package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Cached theme with metadata and staleness checking
 *
 * This class wraps an enterprise theme configuration with metadata for TTL-based
 * cache management. It supports cache control directives and stale-while-revalidate patterns.
 *
 */
@Serializable
data class CachedTheme(
    /**
     * The enterprise theme configuration
     */
    val theme: EnterpriseThemeConfig,

    /**
     * The domain this theme belongs to
     */
    val domain: String,

    /**
     * When the theme was cached (epoch milliseconds)
     */
    val cachedAt: Long,

    /**
     * When the theme was downloaded (epoch milliseconds)
     */
    val downloadedAt: Long = cachedAt,

    /**
     * Server-specified max-age in milliseconds (from the theme's cache control)
     */
    val serverMaxAge: Long? = null,

    /**
     * Effective expiry timestamp (epoch milliseconds)
     * Calculated from serverMaxAge or TTL
     */
    val effectiveExpiry: Long = cachedAt + 86400000L,

    /**
     * Time-to-live in milliseconds
     * Default: 24 hours
     */
    val ttl: Long = 86400000L
) {
    /**
     * Checks if the theme is hard-expired
     */
    fun isExpired(): Boolean {
        // The comparison is strict, so at exactly effectiveExpiry the theme still counts as
        // unexpired.
        return System.currentTimeMillis() > effectiveExpiry
    }

    /**
     * Checks if the theme is soft-stale (eligible for background refresh)
     *
     * Soft staleness uses stale-while-revalidate pattern:
     * - Serve stale content immediately
     * - Refresh in background
     */
    fun isStale(): Boolean {
        // The cache control's stale-while-revalidate value wins. Otherwise staleness starts at
        // half of serverMaxAge, or of ttl; a 24 h ttl goes stale after 12 h.
        val staleThreshold = theme.cacheControl?.staleWhileRevalidateMillis()
            ?: ((serverMaxAge ?: ttl) / 2)
        return (System.currentTimeMillis() - downloadedAt) > staleThreshold
    }

    /**
     * The age of the cached theme in hours
     */
    fun ageInHours(): Long {
        // Age is measured from downloadedAt, not cachedAt, and partial hours are truncated.
        return (System.currentTimeMillis() - downloadedAt) / (60 * 60 * 1000)
    }

    /**
     * Time remaining until expiry in hours
     */
    fun remainingHours(): Long {
        // Integer division drops partial hours, and the result is clamped to 0 once expiry has
        // passed.
        return Math.max(0, (effectiveExpiry - System.currentTimeMillis()) / (60 * 60 * 1000))
    }

    /**
     * Whether the theme should be refreshed
     *
     * Considers:
     * - Hard expiry
     * - Soft staleness
     * - must-revalidate directive
     */
    fun shouldRefresh(): Boolean {
        // Check if theme has explicit cache control directives
        val mustRevalidate = theme.cacheControl?.mustRevalidate ?: false

        // When must-revalidate is set, the theme is refreshed once it is stale or expired.
        return when {
            // Must-revalidate: refresh as soon as the theme is stale or expired
            mustRevalidate -> isStale() || isExpired()

            // Hard expiry
            isExpired() -> true

            // Soft staleness
            isStale() -> true

            else -> false
        }
    }

    companion object {
        /**
         * Creates a cached theme, using the theme's max-age as TTL or 24 hours by default
         *
         * @param theme The theme configuration to cache
         * @param domain The domain this theme belongs to
         * @param downloadedAt The timestamp when the theme was downloaded
         * @return A CachedTheme with the resulting TTL and expiry
         */
        fun create(
            theme: EnterpriseThemeConfig,
            domain: String,
            downloadedAt: Long = System.currentTimeMillis()
        ): CachedTheme {
            val serverMaxAge = theme.cacheControl?.maxAgeMillis()
           // Without a server max-age, expiry is 86,400,000 ms (24 h) after download, and ttl
           // below takes the same value.
           val effectiveExpiry = downloadedAt + (serverMaxAge ?: 86400000L)

            return CachedTheme(
                theme = theme,
                domain = domain,
                cachedAt = downloadedAt,
                downloadedAt = downloadedAt,
                serverMaxAge = serverMaxAge,
                effectiveExpiry = effectiveExpiry,
                ttl = serverMaxAge ?: 86400000L
            )
        }
    }
}
