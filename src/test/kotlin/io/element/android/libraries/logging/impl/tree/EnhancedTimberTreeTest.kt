package io.element.android.libraries.logging.impl.tree

import android.app.Application
import dev.zacsweers.metro.createGraphFactory
import io.element.android.libraries.logging.api.LoggingCategory
import io.element.android.x.di.AppGraph
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

// A plain Application: the app's own start would plant its own tree on the same preferences file.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnhancedTimberTreeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = createGraphFactory<AppGraph.Factory>().create(app)
    private val logDir = File(app.filesDir, "logs")
    private val diagnostics = File(logDir, "nordetor-diagnostics.log")

    init {
        val tree = EnhancedTimberTree(graph.loggingPreferencesService, graph.buildMeta) { logDir }
        graph.defaultLoggingPreferencesService.setTimberTree(tree)
        Timber.plant(tree)
    }

    @After
    fun uproot() = Timber.uprootAll()

    private fun messages(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun `drops debug lines of disabled categories, prefixes the rest and follows preference changes`() {
        // setTimberTree was called on the very service that the graph hands out.
        assertSame(graph.loggingPreferencesService, graph.defaultLoggingPreferencesService)
        Timber.tag("01-Theme-CDN").d("hidden")
        Timber.tag("RoomSync").d("shown")
        assertEquals(emptyList<String>(), messages("01-Theme-CDN"))
        assertTrue(messages("RoomSync").single().startsWith("[RoomSync] shown | EnhancedTimberTreeTest.kt:"))

        runBlocking { graph.loggingPreferencesService.setCategoryEnabled(LoggingCategory.THEMES, true) }
        Timber.tag("01-Theme-CDN").d("visible")
        assertTrue(messages("01-Theme-CDN").single().startsWith("[01-Theme-CDN] visible"))
        val mirrored = diagnostics.readLines()
        assertEquals(1, mirrored.size)
        assertTrue(mirrored.single().contains(" D/01-Theme-CDN: [01-Theme-CDN] visible | "))
    }

    @Test
    fun `empties the diagnostics file past its size limit`() {
        logDir.mkdirs()
        diagnostics.writeText("x".repeat(512 * 1024 + 1))
        Timber.tag("01-Theme-CDN").w("after")
        assertTrue(diagnostics.readText().matches(Regex("\\S+ W/01-Theme-CDN: \\[01-Theme-CDN] after \\| \\S+\n")))
    }
}
