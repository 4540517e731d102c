package io.element.android.features.enterprise.impl

import android.app.Application
import android.os.Looper
import dev.zacsweers.metro.createGraphFactory
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.element.android.x.di.AppGraph
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.EnterpriseColorSet
import io.nordetor.android.libraries.theme.ThemeCacheManager
import io.nordetor.android.stubs.themecdn.ThemeCdnServer
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Theme files served by the CDN stand-in from [root], the engine pointed at it, and the theme
 * engine's process-wide state emptied.
 */
class ThemeCdnFixture(private val root: File) {
    val app: Application = RuntimeEnvironment.getApplication()
    val server = ThemeCdnServer()
    val baseUrl = server.start(root)

    init {
        System.setProperty("theme.cdn.baseUrl", baseUrl)
        DomainThemeManager.currentSelectedDomain = null
        DomainThemeManager.clearAllCachedThemes(false)
        ThemeCacheManager.getInstance(app).invalidateAllCache()
    }

    /** The service as the app graph builds it. */
    fun service(graph: AppGraph = newGraph()) = graph.enterpriseService() as DefaultEnterpriseService

    fun newGraph(): AppGraph = createGraphFactory<AppGraph.Factory>().create(app)

    /** Writes <domain>/theme.json; [sections] are extra top-level JSON members. */
    fun theme(domain: String, version: String = "1.0", light: String = "{}", dark: String = "{}", sections: String = "") {
        val extra = if (sections.isEmpty()) "" else ",$sections"
        file("$domain/theme.json").writeText(
            """{"version":"$version","metadata":{"name":"Test $domain","description":"test","author":"test","created":"2025-01-01"},""" +
                """"light":$light,"dark":$dark$extra}""",
        )
    }

    /** Writes <domain>/assets/<name> and returns the asset manifest entry for it. */
    fun asset(domain: String, name: String, content: String): String {
        file("$domain/assets/$name").writeText(content)
        return """{"url":"$name","hash":"","size":${content.length}}"""
    }

    /** The assets section with one asset that has a light and a dark file. */
    fun assetsSection(domain: String, assetId: String, light: String, dark: String) =
        """"assets":{"baseUrl":"$baseUrl/$domain/assets/","version":"1","manifest":{"$assetId":""" +
            """{"light":${asset(domain, "$assetId.svg", light)},"dark":${asset(domain, "$assetId-dark.svg", dark)}}}}"""

    /** A full colour set: every required token [base], except those in [tokens]. */
    fun colorSet(base: String, vararg tokens: Pair<String, String>): String {
        val descriptor = EnterpriseColorSet.serializer().descriptor
        val values = (0 until descriptor.elementsCount).filterNot(descriptor::isElementOptional)
            .associate { descriptor.getElementName(it) to base } + tokens
        return values.entries.joinToString(",", "{", "}") { (key, value) -> "\"$key\":\"$value\"" }
    }

    /** Sessions kept by the app's session store, as if stored by an earlier run. */
    fun storeSessions(vararg sessions: SessionData) {
        File(app.filesDir, FileSessionStore.FILE_NAME).writeText(Json.encodeToString(sessions.toList()))
    }

    /** Runs the main looper past the theme engine's domain-change debounce. */
    fun idleMain() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    fun stop() {
        idleMain()
        server.stop()
    }

    fun file(path: String) = File(root, path).apply { parentFile.mkdirs() }
}
