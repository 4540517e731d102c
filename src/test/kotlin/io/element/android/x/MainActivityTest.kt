/*
 * Checks what the app's start and MainActivity leave behind under Robolectric. Before the class
 * runs, the companion clears the log trees, installs an ERROR tracing setup and starts a
 * ThemeCdnServer on src/main/assets/themes, whose URL goes into theme.cdn.baseUrl. It also selects
 * DEFAULT_DOMAIN with no theme cached, so the tests can see the start replace or fill in each of
 * these. startedRootNode builds the activity and returns its resumed RootFlowNode; the launcher
 * picks the not-logged-in flow unless a session file is written first. Timber trees are cleared
 * after each test, and the class state is reset after all of them.
 */
package io.element.android.x

import androidx.lifecycle.Lifecycle
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.children
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.logging.impl.tree.EnhancedTimberTree
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.DomainThemeManager.DEFAULT_DOMAIN
import io.nordetor.android.stubs.themecdn.ThemeCdnServer
import java.io.File
import org.gallarel.rustcomponents.sdk.LogLevel
import org.gallarel.rustcomponents.sdk.TracingConfiguration
import org.gallarel.rustcomponents.sdk.initPlatform
import org.gallarel.rustcomponents.sdk.platformTracingConfiguration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Without this, trees planted by one test's start would remain for the next, and the count of
     * one EnhancedTimberTree would fail.
     */
    @After
    fun uproot() = Timber.uprootAll()

    private fun startedRootNode(): RootFlowNode {
        // setup() drives the activity through create, start and resume, so the root node should
        // already be resumed when it returns.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rootNode = activity.rootNode as RootFlowNode
        assertEquals(Lifecycle.State.RESUMED, rootNode.lifecycle.currentState)
        return rootNode
    }

    @Test
    fun `the app starts, preloads the selected domain's theme and its launcher shows the not-logged-in flow`() {
        // The theme cache was emptied before the start, so a theme for DEFAULT_DOMAIN now, with
        // the engine ready, was loaded during the start.
        assertTrue(app is ElementXApplication)
        assertNotNull(DomainThemeManager.getCurrentThemeForDomain(DEFAULT_DOMAIN))
        assertTrue(DomainThemeManager.themeEngineReady.value)
        // The start planted the log tree and set up the SDK's platform with the debug build's tracing.
        assertEquals(1, Timber.forest().filterIsInstance<EnhancedTimberTree>().size)
        // The ERROR setup from selectDomain no longer holds, so the start installed its own.
        assertEquals(TracingConfiguration(LogLevel.DEBUG, true, "26.06.2"), platformTracingConfiguration)
        val child = startedRootNode().children().single()
        assertTrue(child is NotLoggedInFlowNode)
        assertEquals(Lifecycle.State.RESUMED, child.lifecycle.currentState)
    }

    @Test
    fun `the launcher shows the logged-in flow of a stored session`() {
        // One stored session for DEFAULT_DOMAIN, written before the activity starts, is enough for
        // the launcher to pick the logged-in flow.
        File(app.filesDir, FileSessionStore.FILE_NAME).writeText(
            """[{"userId":"@alice:$DEFAULT_DOMAIN","homeserverUrl":"https://$DEFAULT_DOMAIN","sessionPath":""}]"""
        )
        val child = startedRootNode().children().single()
        assertTrue(child is LoggedInFlowNode)
        assertEquals(Lifecycle.State.RESUMED, (child as ParentNode<*>).children().single().lifecycle.currentState)
    }

    companion object {
        private val cdn = ThemeCdnServer()

        /** A domain selected before the app starts, its theme served by the CDN stand-in; none in memory yet. */
        @BeforeClass
        @JvmStatic
        fun selectDomain() {
            Timber.uprootAll()
            initPlatform(TracingConfiguration(LogLevel.ERROR, false, "none"), useLightweightTokioRuntime = false)
            System.setProperty("theme.cdn.baseUrl", cdn.start(File("src/main/assets/themes")))
            DomainThemeManager.clearAllCachedThemes(false)
            DomainThemeManager.currentSelectedDomain = DEFAULT_DOMAIN
        }

        @AfterClass
        @JvmStatic
        fun stopCdn() {
            DomainThemeManager.currentSelectedDomain = null
            System.clearProperty("theme.cdn.baseUrl")
            cdn.stop()
        }
    }
}
