/*
 * Checks, on the Robolectric app's graph, that sessionPathsFactory.create gives a session a files
 * folder directly under filesDir and a cache folder directly under cacheDir, with the same name
 * for both.
 */
package io.element.android.libraries.matrix.impl.paths

import io.element.android.x.ElementXApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionPathsFactoryTest {
    @Test
    fun `gives each new session its own folders under the app's files and cache`() {
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        val factory = app.graph.sessionPathsFactory

        val first = factory.create()
        val second = factory.create()

        assertEquals(app.filesDir, first.fileDirectory.parentFile)
        assertEquals(app.cacheDir, first.cacheDirectory.parentFile)
        assertEquals(first.fileDirectory.name, first.cacheDirectory.name)
        // Two creates in a row must not reuse a folder.
        assertNotEquals(first.fileDirectory, second.fileDirectory)
    }
}
