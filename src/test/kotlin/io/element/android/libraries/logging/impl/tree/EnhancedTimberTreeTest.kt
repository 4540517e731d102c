/*
 * Checks the logging tree the app plants in Timber. It drops debug lines of disabled categories,
 * prefixes the lines it shows with their tag and adds their call site. It mirrors each line to a
 * diagnostics file in the logs folder, and empties that file once it passes its size limit. The
 * init block leaves only the newest such tree planted and @After uproots all trees, so each test
 * runs with one tree. Console output is read through Robolectric's ShadowLog.
 */
package io.element.android.libraries.logging.impl.tree

import io.element.android.libraries.logging.api.LoggingCategory
import io.element.android.x.ElementXApplication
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
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class EnhancedTimberTreeTest {
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication
    private val graph = app.graph
    /**
     * Folder of the diagnostics file that the tree writes.
     */
    private val logDir = File(app.filesDir, "logs")
    private val diagnostics = File(logDir, "nordetor-diagnostics.log")

    init {
        // The tree that this app's start planted last; earlier tests' app starts planted theirs in this process.
        val tree = Timber.forest().filterIsInstance<EnhancedTimberTree>().last()
        Timber.forest().filter { it !== tree }.forEach(Timber::uproot)
    }

    @After
    fun uproot() = Timber.uprootAll()

    /**
     * Messages Robolectric captured from android.util.Log for the tag.
     */
    private fun messages(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun `drops debug lines of disabled categories, prefixes the rest and follows preference changes`() {
        // setTimberTree was called on the very service that the graph hands out.
        assertSame(graph.loggingPreferencesService, graph.defaultLoggingPreferencesService)
        // Line count before logging, so only the lines this test adds are compared.
        val startLines = diagnostics.readLines().size
        // THEMES is off by default, so this debug line is dropped.
        Timber.tag("01-Theme-CDN").d("hidden")
        Timber.tag("RoomSync").d("shown")
        assertEquals(emptyList<String>(), messages("01-Theme-CDN"))
        // Shown lines get the tag in brackets as a prefix and end with the file and line of the
        // call.
        assertTrue(messages("RoomSync").single().startsWith("[RoomSync] shown | EnhancedTimberTreeTest.kt:"))

        // The change reaches the tree without replanting it, through the service it was wired to.
        runBlocking { graph.loggingPreferencesService.setCategoryEnabled(LoggingCategory.THEMES, true) }
        Timber.tag("01-Theme-CDN").d("visible")
        assertTrue(messages("01-Theme-CDN").single().startsWith("[01-Theme-CDN] visible"))
        val mirrored = diagnostics.readLines().drop(startLines)
        assertEquals(1, mirrored.size)
        // A mirrored line holds a first field, then D/ and the tag, then the prefixed message.
        assertTrue(mirrored.single().contains(" D/01-Theme-CDN: [01-Theme-CDN] visible | "))
    }

    @Test
    fun `empties the diagnostics file past its size limit`() {
        logDir.mkdirs()
        // Writes 512 KiB of x and a newline, which the test expects to be over the file's size
        // limit.
        diagnostics.writeText("x".repeat(512 * 1024) + "\n")
        Timber.tag("01-Theme-CDN").w("after")
        // Afterwards the file holds only the new warning line, with nothing of its old contents: a
        // first field, W/ and the tag, the prefixed message and the call site.
        assertTrue(diagnostics.readText().matches(Regex("\\S+ W/01-Theme-CDN: \\[01-Theme-CDN] after \\| \\S+\n")))
    }
}
