/*
 * Checks the version string from the app graph's formatter for this main-branch build, then builds
 * a DefaultVersionFormatter directly with build metadata on another branch, which adds a second
 * line with the branch and a revision.
 */
package io.element.android.features.preferences.impl.root

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.ElementXApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultVersionFormatterTest {
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication

    @Test
    fun `the app's version is its version name and code, with the branch and revision outside main`() {
        // This build is from main.
        assertEquals("Version 26.06.2 (260500060)", app.graph.versionFormatter.get())
        // copy changes only the branch and keeps the version name, code and revision.
        val otherBranch = app.graph.buildMeta.copy(gitBranchName = "release/26.06")
        assertEquals(
            "Version 26.06.2 (260500060)\nrelease/26.06 (9c1c87ac)",
            DefaultVersionFormatter(AndroidStringProvider(app), otherBranch).get(),
        )
    }
}
