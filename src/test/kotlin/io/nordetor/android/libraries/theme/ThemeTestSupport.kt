package io.nordetor.android.libraries.theme

import android.app.Application
import io.nordetor.android.stubs.themecdn.ThemeCdnServer
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A fresh theme engine for each test (the singletons, the manager's memory and the disk cache start
 * empty) and a local CDN serving [root], which the engine reaches through theme.cdn.baseUrl.
 */
open class ThemeEngineRule : ExternalResource() {
    private val folder = TemporaryFolder()
    private val server = ThemeCdnServer()
    lateinit var root: File
    lateinit var baseUrl: String
    val context: Application get() = RuntimeEnvironment.getApplication()
    val requests: List<String> get() = server.requests

    override fun before() {
        folder.create()
        root = folder.root
        baseUrl = server.start(root)
        System.setProperty("theme.cdn.baseUrl", baseUrl)
        resetEngine()
        // The app's own start may have seeded the cache already
        ThemeCacheManager.getInstance(context).invalidateAllCache()
    }

    override fun after() {
        runDomainChangeDebounce()
        // The next test's app start finds no domain selected and builds its own singletons.
        resetEngine()
        server.stop()
        System.clearProperty("theme.cdn.baseUrl")
        folder.delete()
    }

    private fun resetEngine() {
        for (type in listOf(ThemeCacheManager::class.java, ThemeLanguagePackManager::class.java)) {
            val instance = type.getDeclaredField("instance").apply { isAccessible = true }
            // The cache manager's start-up preload fires 5 s after it is made: one left from an earlier
            // test would load that test's cached theme of whatever domain is selected by then.
            (instance.get(null) as? ThemeCacheManager)?.let {
                (ThemeCacheManager::class.java.getDeclaredField("backgroundScope").apply { isAccessible = true }
                    .get(it) as CoroutineScope).cancel()
            }
            instance.set(null, null)
        }
        (DomainThemeManager::class.java.getDeclaredField("isDebouncing").apply { isAccessible = true }
            .get(null) as AtomicLong).set(0)
        // Not ready, as a start without a selected domain leaves it
        @Suppress("UNCHECKED_CAST")
        (DomainThemeManager::class.java.getDeclaredField("_themeEngineReady").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = false
        DomainThemeManager.clearAllCachedThemes(triggerChange = false)
        DomainThemeManager.currentSelectedDomain = null
    }

    /** Puts a file on the CDN under [path] and returns it. */
    fun publish(path: String, content: ByteArray): File =
        File(root, path).apply { parentFile.mkdirs(); writeBytes(content) }

    fun publish(path: String, content: String) = publish(path, content.toByteArray())

    /** Puts <domain>/theme.json on the CDN. */
    fun publishTheme(domain: String, version: String = "1.0", extra: String = "", light: String = "{}", dark: String = "{}") =
        publish("$domain/theme.json", themeJson(version, extra, light, dark))

    /** Puts an asset's [light] and [dark] files (name to bytes) under <domain>/assets/ and returns its manifest entry. */
    fun publishAsset(domain: String, id: String, light: Pair<String, ByteArray>, dark: Pair<String, ByteArray> = light): String {
        for ((name, bytes) in listOf(light, dark)) publish("$domain/assets/$name", bytes)
        return assetEntry(id, light, dark)
    }

    fun count(request: String) = requests.count { it == request }
}

val testJson = Json { ignoreUnknownKeys = true }

fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

fun assetInfo(url: String, bytes: ByteArray) = """{"url":"$url","hash":"sha256:${sha256(bytes)}","size":${bytes.size}}"""

/** A theme's JSON: [extra] adds top-level sections, each starting with a comma. */
fun themeJson(version: String, extra: String = "", light: String = "{}", dark: String = "{}") =
    """{"version":"$version","metadata":{"name":"Theme $version","description":"","author":"","created":""},""" +
        """"light":$light,"dark":$dark$extra}"""

fun theme(version: String, extra: String = "", light: String = "{}", dark: String = "{}"): EnterpriseThemeConfig =
    testJson.decodeFromString(themeJson(version, extra, light, dark))

/** The asset manifest entry [id] whose light and dark files are [light] and [dark] (file name to bytes). */
fun assetEntry(id: String, light: Pair<String, ByteArray>, dark: Pair<String, ByteArray> = light) =
    """"$id":{"light":${assetInfo(light.first, light.second)},"dark":${assetInfo(dark.first, dark.second)}}"""

/** An asset manifest section holding [entries] (see [assetEntry]). */
fun assetsSection(baseUrl: String, vararg entries: String) =
    ""","assets":{"baseUrl":"$baseUrl","version":"1","manifest":{${entries.joinToString(",")}}}"""

/** One mode's colours: every required token set to [hex], except or besides those in [tokens], plus [extraSections]. */
fun colorsJson(hex: String, vararg tokens: Pair<String, String>, extraSections: String = ""): String {
    val descriptor = EnterpriseColorSet.serializer().descriptor
    val colors = (0 until descriptor.elementsCount).filterNot(descriptor::isElementOptional)
        .associate { descriptor.getElementName(it) to hex } + tokens
    return colors.entries.joinToString(",", """{"colors":{""", "}$extraSections}") { (key, value) -> "\"$key\":\"$value\"" }
}

/** Polls [condition] for up to five seconds, for work that the engine runs in the background. */
fun eventually(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}

/** Runs the domain-change debounce that DomainThemeManager posts to the main looper. */
fun runDomainChangeDebounce() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
