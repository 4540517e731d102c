/*
 * Checks that the app's preferences-backed feature flag provider stores the flags it is given. A
 * second provider, opened on a copy of the files folder, must read the same values, and a flag
 * that was never set reads as null.
 */
package io.element.android.libraries.featureflag.impl

import android.content.ContextWrapper
import io.element.android.libraries.preferences.api.store.PreferenceDataStoreFactory
import io.element.android.x.ElementXApplication
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesFeatureFlagProviderTest {
    /**
     * The application Robolectric started, which has already built its dependency graph.
     */
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication

    @Test
    fun `the app's preferences provider keeps the flags it is given across starts`() = runBlocking {
        // single() also asserts that the graph holds exactly one flag provider.
        val provider = app.graph.featureFlagProviders.single() as PreferencesFeatureFlagProvider
        // A flag that has not been set reads as null, not false.
        assertNull(provider.isFeatureEnabledFlow("a_feature").first())
        provider.setFeatureEnabled("a_feature", true)
        provider.setFeatureEnabled("another_feature", false)
        // A new start reads the files folder that this one left.
        val restartedDir = File(app.cacheDir, "restarted").also { app.filesDir.copyRecursively(it) }
        // Only getFilesDir is redirected, so the new store opens the copied files instead of the
        // file the app's own store already holds open in this process.
        val restarted = PreferencesFeatureFlagProvider(PreferenceDataStoreFactory(object : ContextWrapper(app) {
            override fun getFilesDir() = restartedDir
        }))
        assertEquals(true, restarted.isFeatureEnabledFlow("a_feature").first())
        assertEquals(false, restarted.isFeatureEnabledFlow("another_feature").first())
        assertNull(restarted.isFeatureEnabledFlow("unset_feature").first())
    }
}
