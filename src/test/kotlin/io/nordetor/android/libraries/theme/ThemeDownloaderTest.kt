/*
 * Drives ThemeDownloader against the rule's local CDN and observes it through the CDN's request
 * log, the cache manager and DomainThemeManager. It covers a first fetch that fills disk and
 * memory, and an expired or freshly switched cache that is returned at once and refreshed in the
 * background. It also covers a subdomain of the default domain borrowing the default theme, a
 * version check that sends HEAD before GET, and dark assets. Work that the downloader leaves
 * running is awaited with eventually, which polls for up to five seconds.
 */
package io.nordetor.android.libraries.theme

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeDownloaderTest {
    @get:Rule
    val engine = ThemeEngineRule()

    private val cacheManager get() = ThemeCacheManager.getInstance(engine.context)
    /**
     * The two logos differ in content and length, so a light file cannot pass for a dark one.
     */
    private val logo = byteArrayOf(1, 2, 3, 4, 5)
    private val darkLogo = byteArrayOf(9, 8, 7)

    @Test
    fun `loadThemeWithCaching fetches a theme once and keeps it on disk and in memory with its assets and packs`() {
        engine.publish("acme.example/packs/en.lproj/Localizable.strings", "\"hello\" = \"Hi\";")
        engine.publishTheme(
            "acme.example",
            "2.0",
            assetsSection("${engine.baseUrl}/acme.example/assets/", engine.publishAsset("acme.example", "logo", "logo.png" to logo)) +
                ""","customizations":{"packs":{"baseUrl":"${engine.baseUrl}/acme.example/packs"}}""",
        )
        val downloader = ThemeDownloader(cacheManager)

        // The URL form resolves to the same CDN path as the bare domain.
        assertEquals("2.0", downloader.loadThemeWithCaching("https://acme.example")?.version)
        // Exactly one GET of theme.json confirms the first load fetched once.
        assertEquals(1, engine.count("GET /acme.example/theme.json"))
        // Deleting the CDN copy means the second load can only succeed from the cache.
        File(engine.root, "acme.example/theme.json").delete()
        assertEquals("2.0", downloader.loadThemeWithCaching("acme.example")?.version)
        assertEquals("2.0", cacheManager.getCachedTheme("acme.example")?.theme?.version)
        assertArrayEquals(logo, cacheManager.getCachedAsset("acme.example", "logo", isDark = false)?.readBytes())
        // publishAsset reuses the light file for dark when no dark file is given, so both modes
        // return the same bytes.
        assertArrayEquals(logo, cacheManager.getCachedAsset("acme.example", "logo", isDark = true)?.readBytes())
        // Language packs are fetched in the background, so the request is polled for.
        assertTrue(eventually { "GET /acme.example/packs/en.lproj/Localizable.strings" in engine.requests })
    }

    @Test
    fun `an expired disk cache is served at once and refreshed from the CDN in the background`() {
        // A time-to-live below zero: the entry is already expired; the grace period is already over.
        cacheManager.saveTheme("acme.example", theme("1.0"), ttl = -1L)
        engine.publishTheme("acme.example", "2.0")

        // A negative grace period turns the start-up grace off; the expired 1.0 is still returned
        // without waiting for the CDN.
        assertEquals("1.0", ThemeDownloader(cacheManager, startupGracePeriodMs = -1L).loadThemeWithCaching("acme.example")?.version)
        assertTrue(eventually { cacheManager.getCachedTheme("acme.example")?.theme?.version == "2.0" })
        // The background refresh also replaces the in-memory theme.
        assertEquals("2.0", DomainThemeManager.getCurrentThemeForDomain("acme.example")?.version)
    }

    @Test
    fun `a domain switch during the start-up grace period checks the CDN at once`() {
        // The default time-to-live keeps this entry fresh, so only the domain switch can trigger
        // the check.
        cacheManager.saveTheme("acme.example", theme("1.0"))
        engine.publishTheme("acme.example", "2.0")

        // The default grace period is left in place, yet the cached theme is returned at once.
        assertEquals("1.0", ThemeDownloader(cacheManager).loadThemeWithCaching("acme.example")?.version)
        assertTrue(eventually { cacheManager.getCachedTheme("acme.example")?.theme?.version == "2.0" })
    }

    @Test
    fun `without a CDN theme a subdomain of the default domain borrows the default theme until the CDN has its own`() {
        val subdomain = "eu.${DomainThemeManager.DEFAULT_DOMAIN}"
        val downloader = ThemeDownloader(cacheManager, startupGracePeriodMs = -1L)

        // An unrelated domain with neither a CDN theme nor a cache gets nothing.
        assertNull(downloader.loadThemeWithCaching("other.example"))
        assertEquals("1.0", downloader.loadThemeWithCaching(subdomain)?.version)
        assertEquals(DomainThemeManager.DEFAULT_DOMAIN, DomainThemeManager.getTemporaryFallbackSource(subdomain))
        // The borrowed theme is not written under the subdomain on disk.
        assertNull(cacheManager.getCachedTheme(subdomain))

        engine.publishTheme(subdomain, "0.5")
        // The CDN's 0.5 is lower than the borrowed 1.0, yet it is applied, because a domain's own
        // theme replaces a temporary fallback.
        assertEquals("0.5", runBlocking { downloader.refreshFromCdnIfNewer(subdomain, "1.0") }?.version)
        assertEquals(false, DomainThemeManager.isTemporaryFallback(subdomain))
    }

    @Test
    fun `refreshFromCdnIfNewer applies a newer CDN theme, checked by HEAD then GET, and signals the change`() {
        val downloader = ThemeDownloader(cacheManager, startupGracePeriodMs = -1L)
        cacheManager.saveTheme("acme.example", theme("1.9"))
        // Parts are compared as numbers, so 1.10 is newer than 1.9 even though it sorts lower as
        // text.
        engine.publishTheme("acme.example", "1.10")
        // Captured before the refresh so that an increase can be shown afterwards.
        val themeVersion = DomainThemeManager.themeVersionFlow.value

        assertEquals("1.10", runBlocking { downloader.refreshFromCdnIfNewer("acme.example", "1.9") }?.version)
        // The first two requests for theme.json are a HEAD and then a GET.
        assertEquals(
            listOf("HEAD", "GET"),
            engine.requests.filter { it.endsWith("/acme.example/theme.json") }.take(2).map { it.substringBefore(' ') },
        )
        assertEquals("1.10", cacheManager.getCachedTheme("acme.example")?.theme?.version)
        assertEquals("1.10", DomainThemeManager.getCurrentThemeForDomain("acme.example")?.version)
        // The change signal is posted to the main looper, so it has to be run before the flow can
        // move.
        runDomainChangeDebounce()
        assertTrue(DomainThemeManager.themeVersionFlow.value > themeVersion)

        // Missing parts count as zero, so "1.10.0" is the same version.
        assertNull(runBlocking { downloader.refreshFromCdnIfNewer("acme.example", "1.10.0") })
    }

    @Test
    fun `getAssetFile downloads a missing dark variant into its own file`() {
        val assets = assetsSection(
            "${engine.baseUrl}/acme.example/assets/",
            engine.publishAsset("acme.example", "logo", "logo-light.png" to logo, "logo-night.png" to darkLogo),
        )
        cacheManager.saveTheme("acme.example", theme("1.0", assets))

        // Passes a URL as the domain; it resolves to the same cached theme as the bare domain.
        val file = runBlocking { ThemeDownloader(cacheManager).getAssetFile("https://acme.example", "logo", isDark = true) }

        // The stored file is named for the dark mode, not after the CDN's logo-night.png.
        assertEquals("logo-dark.png", file?.name)
        assertArrayEquals(darkLogo, file?.readBytes())
        // Only the requested dark variant was downloaded, so the light one is still missing.
        assertNull(cacheManager.getCachedAsset("acme.example", "logo", isDark = false))
    }
}
