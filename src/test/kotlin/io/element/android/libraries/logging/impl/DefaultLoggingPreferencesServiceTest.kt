/*
 * Checks the logging preferences service that the app graph builds. It covers how tags map to
 * categories and the debug defaults, that changes survive into a second graph on a copy of the
 * files folder, and that a release build ignores changes. Every second store is opened through
 * filesAt, which points the files folder elsewhere.
 */
package io.element.android.libraries.logging.impl

import android.content.ContextWrapper
import dev.zacsweers.metro.createGraphFactory
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.logging.api.LoggingCategory
import io.element.android.libraries.logging.impl.store.LoggingPreferencesStore
import io.element.android.libraries.preferences.api.store.PreferenceDataStoreFactory
import io.element.android.x.ElementXApplication
import io.element.android.x.di.AppGraph
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultLoggingPreferencesServiceTest {
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication
    private val graph = app.graph
    /**
     * The service built at the app's start, with its store in the app's own files folder.
     */
    private val service = graph.loggingPreferencesService

    /** [app] with its files folder at [dir]: DataStore allows one active store per file in a process, and the app's start opened the app's. */
    private fun filesAt(dir: File) = object : ContextWrapper(app) {
        override fun getFilesDir() = dir
    }

    @Test
    fun `tags map to their category, GENERAL last, with the debug defaults`() = runBlocking {
        // The test app is a debug build, which the default checks below rely on.
        assertEquals(BuildType.DEBUG, graph.buildMeta.buildType)
        // Every category starts at its debug default.
        assertEquals(LoggingCategory.entries.associateWith { it.defaultEnabledInDebug }, service.getAllCategoryStates())
        // This tag falls under THEMES, which is off by default in debug.
        assertFalse(service.isTagEnabled("01-Theme-CDN"))
        // Matches API_CALLS before NORDETOR_SPECIAL; enabling the latter changes nothing.
        service.setCategoryEnabled(LoggingCategory.NORDETOR_SPECIAL, true)
        assertFalse(service.isTagEnabled("01-NordetorApiClient"))
        assertTrue(service.isTagEnabled("RoomSyncService"))
        // Startup matches no named category and falls to GENERAL, which is on by default.
        assertTrue(service.isTagEnabled("Startup"))
        service.setCategoryEnabled(LoggingCategory.GENERAL, false)
        assertFalse(service.isTagEnabled("Startup"))
        // This tag stays on with GENERAL off, so it belongs to another category.
        assertTrue(service.isTagEnabled("RoomSyncService"))
    }

    @Test
    fun `changes are persisted and read back after a restart`() = runBlocking {
        // Three changes away from the debug defaults, so the restarted graph can only show them if
        // they were stored.
        service.setCategoryEnabled(LoggingCategory.THEMES, true)
        service.setCategoryEnabled(LoggingCategory.MEDIA, false)
        service.setAlwaysAllowInfoWarn(false)
        // The restarted app is a second graph, as a new process builds it, on a copy of the files
        // folder that the first one left.
        val restartedDir = File(app.cacheDir, "restarted").also { app.filesDir.copyRecursively(it) }
        // The restarted service reads from the copied store, not from the first graph's memory.
        val restarted = createGraphFactory<AppGraph.Factory>().create(filesAt(restartedDir)).loggingPreferencesService
        assertTrue(restarted.isCategoryEnabled(LoggingCategory.THEMES))
        assertFalse(restarted.isCategoryEnabled(LoggingCategory.MEDIA))
        // With THEMES now on, the theme CDN tag passes.
        assertTrue(restarted.isTagEnabled("01-Theme-CDN"))
        assertFalse(restarted.shouldAlwaysAllowInfoWarn())
        // resetToDefaults writes the debug defaults back, which the two checks below confirm.
        restarted.resetToDefaults()
        assertFalse(restarted.isCategoryEnabled(LoggingCategory.THEMES))
        assertTrue(restarted.shouldAlwaysAllowInfoWarn())
    }

    @Test
    fun `release builds ignore changes, report categories off and let every tag through`() = runBlocking {
        // A release build of the app, with its preferences in a folder of its own
        val store = LoggingPreferencesStore(PreferenceDataStoreFactory(filesAt(File(app.cacheDir, "release"))))
        // The same build meta, but with the release build type.
        val release = DefaultLoggingPreferencesService(store, graph.buildMeta.copy(buildType = BuildType.RELEASE))
        release.setCategoryEnabled(LoggingCategory.GENERAL, false)
        release.setAlwaysAllowInfoWarn(false)
        // The store still holds its defaults, so the release service wrote nothing to it.
        assertTrue(store.isCategoryEnabled(LoggingCategory.GENERAL))
        assertTrue(store.shouldAlwaysAllowInfoWarn())
        // Release reports GENERAL as off even though the store holds it on, and it passes every
        // tag.
        assertFalse(release.isCategoryEnabled(LoggingCategory.GENERAL))
        assertTrue(release.isTagEnabled("01-Theme-CDN"))
    }
}
