/*
 * Exercises the per-app theme disk cache end to end under a rule that resets the engine's
 * singletons, memory and disk before each test and serves themes from a local CDN. Themes go in
 * through saveTheme and come back through getCachedTheme. Several tests also inspect the files
 * under the app cache's themes directory, where a domain's dots become underscores in folder names
 * (legacy.example is stored as legacy_example/theme.json). Some tests cross into
 * DomainThemeManager's in-memory themes and ThemeDownloader to show that the cache and those
 * layers agree.
 */
package io.nordetor.android.libraries.theme

import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeCacheManagerTest {
    @get:Rule
    val engine = ThemeEngineRule()

    /**
     * A getter rather than a stored value, so each use asks getInstance again and picks up the
     * instance that the rule rebuilt for this test.
     */
    private val cacheManager get() = ThemeCacheManager.getInstance(engine.context)
    /**
     * Computed on each use because the context belongs to the rule, which only exists once the
     * test runs.
     */
    private val themesDir get() = File(engine.context.cacheDir, "themes")
    /**
     * Five bytes, so a correct asset size is 5 and any other size is a mismatch.
     */
    private val logo = byteArrayOf(1, 2, 3, 4, 5)
    private val default = DomainThemeManager.DEFAULT_DOMAIN

    @Test
    fun `the cache saves with local extensions kept, reads, reports and invalidates a domain's theme`() {
        // Yields a screens fragment without a leading comma, so it can sit inside a customizations
        // object next to other keys.
        fun onBoardingImage(id: String) = """"screens":{"onBoarding":{"image":{"$id":{"showFrame":false}}}}"""
        cacheManager.saveTheme(
            "acme.example",
            theme("1.0", ""","customizations":{"packs":{"baseUrl":"https://packs.example/"},${onBoardingImage("a")}}"""),
        )
        // The second save carries no packs section and a different onBoarding image key, so the
        // reads below show what survives a re-save.
        cacheManager.saveTheme("acme.example", theme("2.0", ""","customizations":{${onBoardingImage("b")}}"""))
        // Puts the theme in memory as well, so the later invalidation can be seen to clear that
        // copy too.
        DomainThemeManager.updateCachedTheme("acme.example", theme("2.0"))

        val cached = cacheManager.getCachedTheme("acme.example")?.theme
        assertEquals("2.0", cached?.version)
        // The packs base URL comes only from the first save, so local extensions outlive a newer
        // theme that lacks them.
        assertEquals("https://packs.example/", cached?.customizations?.packs?.baseUrl)
        // The image keys are merged across the two saves rather than replaced.
        assertEquals(setOf("a", "b"), cached?.customizations?.screens?.onBoarding?.image?.keys)
        // Two saves of one domain still count as one domain.
        assertTrue(cacheManager.getCacheStats().startsWith("Cache: 1 domains"))

        assertTrue(cacheManager.invalidateCache("acme.example"))
        assertNull(cacheManager.getCachedTheme("acme.example"))
        assertNull(DomainThemeManager.getCurrentThemeForDomain("acme.example"))
        // A second invalidation finds nothing to remove and returns false.
        assertFalse(cacheManager.invalidateCache("acme.example"))
    }

    @Test
    fun `an old flat cache file is migrated on read, and a cached built-in default theme is rejected outside the default domain`() {
        // No save has run yet, so the directory must be made by hand before a file is placed in
        // it.
        themesDir.mkdirs()
        // The old layout kept one JSON file per domain directly in the themes directory.
        val flat = File(themesDir, "legacy_example.json")
        flat.writeText(testJson.encodeToString(CachedTheme(theme("3.0"), "legacy.example", System.currentTimeMillis())))

        assertEquals("3.0", cacheManager.getCachedTheme("legacy.example")?.theme?.version)
        // Reading moves the entry, so the flat file is gone and the folder layout holds it
        // instead.
        assertFalse(flat.exists())
        assertTrue(File(themesDir, "legacy_example/theme.json").exists())

        // With no CDN theme for this subdomain, the downloader returns the built-in default theme;
        // the `!!` fails the test if it returns null.
        val builtIn = ThemeDownloader(cacheManager).loadThemeWithCaching("eu.$default")!!
        cacheManager.saveTheme("acme.example", builtIn)
        cacheManager.saveTheme(default, builtIn)
        // The built-in theme saved under another domain is not served back; under the default
        // domain it is.
        assertNull(cacheManager.getCachedTheme("acme.example"))
        assertNotNull(cacheManager.getCachedTheme(default))
    }

    @Test
    fun `cleanup deletes incomplete, corrupted and flat entries but keeps expired ones for offline use`() {
        // A negative time-to-live makes the entry expired as soon as it is written.
        cacheManager.saveTheme("stale.example", theme("1.0"), ttl = -1L)
        // A domain folder with no theme.json counts as incomplete.
        File(themesDir, "incomplete_example").mkdirs()
        File(themesDir, "corrupt_example").mkdirs()
        // A lone brace cannot be parsed, so this entry counts as corrupt.
        File(themesDir, "corrupt_example/theme.json").writeText("{")
        File(themesDir, "old_example.json").writeText("{}")

        cacheManager.cleanupExpiredCache()

        // Only the expired entry's folder remains; the other three are deleted.
        assertEquals(listOf("stale_example"), themesDir.list()?.toList())
        // The expired entry is still readable for offline use, and it reports itself as expired.
        assertEquals(true, cacheManager.getCachedTheme("stale.example")?.isExpired())
    }

    @Test
    fun `expiry and staleness follow the theme's cache control`() {
        // One hour in milliseconds; maxAge below is given in seconds, so "3600" is also one hour.
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        // Backdates the entry by ageMs, so its age is known exactly without waiting.
        fun cached(cacheControl: String, ageMs: Long) =
            CachedTheme.create(theme("1.0", ""","cacheControl":$cacheControl"""), "acme.example", now - ageMs)

        // Two hours old against a one-hour max age, so it is expired.
        assertTrue(cached("""{"maxAge":"3600"}""", 2 * hour).isExpired())
        // Stale after half the max age unless stale-while-revalidate says otherwise.
        assertTrue(cached("""{"maxAge":"3600"}""", hour * 2 / 3).shouldRefresh())
        // Forty minutes old (two thirds of an hour) is past half the max age, but a 3000-second
        // stale-while-revalidate window keeps it from refreshing.
        assertFalse(cached("""{"maxAge":"3600","staleWhileRevalidate":"3000"}""", hour * 2 / 3).shouldRefresh())
        // must-revalidate refreshes an expired theme, even inside its stale-while-revalidate window.
        assertTrue(cached("""{"maxAge":"3600","staleWhileRevalidate":"86400","mustRevalidate":true}""", 2 * hour).shouldRefresh())
    }

    @Test
    fun `an asset download with the wrong size or hash is rejected and leaves no file`() {
        val entry = engine.publishAsset("acme.example", "logo", "logo.png" to logo)
        cacheManager.saveTheme("acme.example", theme("1.0", assetsSection("${engine.baseUrl}/acme.example/assets/", entry)))
        // The hash carries a sha256: prefix here; the next test passes the bare hex form.
        val right = EnterpriseAssetInfo("logo.png", "sha256:${sha256(logo)}", logo.size.toLong())

        runBlocking {
            // The bytes are right but the expected size is 99 instead of 5, so the download
            // returns null.
            assertNull(cacheManager.downloadAndCacheAsset("acme.example", "logo", right.copy(size = 99), isDark = false))
            // The size is right but the hash belongs to a single zero byte, so the download
            // returns null.
            assertNull(cacheManager.downloadAndCacheAsset("acme.example", "logo", right.copy(hash = sha256(byteArrayOf(0))), isDark = false))
        }
        // The list is empty rather than null, so the assets directory exists but holds no partial
        // or rejected file.
        assertEquals(emptyList<String>(), File(themesDir, "acme_example/assets").list()?.toList())
    }

    @Test
    fun `an expired asset keeps its lease while the CDN has the same theme version and loses it on a new one`() {
        val assets = assetsSection("${engine.baseUrl}/acme.example/assets/", engine.publishAsset("acme.example", "logo", "logo.png" to logo))
        cacheManager.saveTheme("acme.example", theme("1.0", assets))
        val file = runBlocking {
            cacheManager.downloadAndCacheAsset("acme.example", "logo", EnterpriseAssetInfo("logo.png", sha256(logo), 5), isDark = false)
        }!!
        // Backdating the file by two days makes the asset's lease look expired.
        val twoDaysAgo = System.currentTimeMillis() - 48 * 3_600_000L

        // The CDN serves the same version 1.0 that is cached, so the expired asset stays valid.
        engine.publishTheme("acme.example", "1.0", assets)
        file.setLastModified(twoDaysAgo)
        assertEquals(file, cacheManager.getCachedAsset("acme.example", "logo", isDark = false))
        // Serving the asset renewed its lease by moving its modified time more than an hour past
        // the backdated value.
        assertTrue(file.lastModified() > twoDaysAgo + 3_600_000L)

        engine.publishTheme("acme.example", "2.0", assets)
        file.setLastModified(twoDaysAgo)
        // After the CDN moves to 2.0, the same expired file is no longer served.
        assertNull(cacheManager.getCachedAsset("acme.example", "logo", isDark = false))
    }

    @Test
    fun `a domain on a temporary fallback theme uses the source domain's cached assets`() {
        val defaultTheme = theme("1.0", assetsSection("${engine.baseUrl}/$default/assets/", engine.publishAsset(default, "logo", "logo.png" to logo)))
        cacheManager.saveTheme(default, defaultTheme)
        // Downloads the logo into the default domain's cache only; the subdomain never gets a copy
        // of its own.
        runBlocking { cacheManager.downloadAndCacheAsset(default, "logo", defaultTheme.assets!!.manifest.getValue("logo").light, isDark = false) }

        // Marks the subdomain as borrowing the default domain's theme for now.
        DomainThemeManager.updateTemporaryFallbackTheme("eu.$default", default, defaultTheme)

        // The subdomain's asset lookup resolves to the bytes stored under the default domain.
        assertArrayEquals(logo, cacheManager.getCachedAsset("eu.$default", "logo", isDark = false)?.readBytes())
    }

    @Test
    fun `the first launch seeds the cache from the bundled default theme and its assets`() {
        // The rule emptied the cache, so this counts as a first launch.
        assertTrue(cacheManager.isFirstTimeLaunch())

        assertTrue(runBlocking { cacheManager.seedCacheFromBundledAssets() })

        assertFalse(cacheManager.isFirstTimeLaunch())
        val seeded = cacheManager.getCachedTheme(default)?.theme
        // The seeded theme names the default domain as its identity.
        assertEquals(default, seeded?.metadata?.identity)
        // Seeding also places the same theme in DomainThemeManager's memory.
        assertEquals(seeded, DomainThemeManager.getCurrentThemeForDomain(default))
        assertTrue(cacheManager.hasCachedThemeAssets(default, seeded!!))
        // The dark variant of the bundled logo is seeded as well.
        assertNotNull(cacheManager.getCachedAsset(default, "logo", isDark = true))
    }

    @Test
    fun `missing bundled assets are restored from the APK and a missing identity is taken from the bundled theme`() {
        val bundled = testJson.decodeFromString<EnterpriseThemeConfig>(
            engine.context.assets.open("themes/$default/theme.json").bufferedReader().readText()
        )
        // Saves the bundled theme without its identity and without downloading any of its assets.
        cacheManager.saveTheme(default, bundled.copy(metadata = bundled.metadata.copy(identity = null)))

        // On read, the missing identity is filled in from the bundled theme.
        assertEquals(default, cacheManager.getCachedTheme(default)?.theme?.metadata?.identity)
        // Only theme.json was written, so the assets are reported as missing until the repair
        // copies them from the APK.
        assertFalse(cacheManager.hasCachedThemeAssets(default, bundled))
        assertTrue(cacheManager.repairBundledThemeAssetsIfNeeded(default, bundled))
    }
}
