/*
 * Drives four feature screens through the app's own dependency graphs under Robolectric and checks
 * what each screen shows and which callbacks or up navigations its user actions cause. The lazy
 * session graph writes a stored session before it starts MainActivity, so the root node's only
 * child is the logged-in flow, whose graph holds the node factories. show makes a root flow node
 * the parent, gives it an up-navigation plugin that appends "up" to the shared events list, builds
 * the requested node as its child with the given plugins, and wraps the child's View in a
 * NodeScene. Each test taps or types through the scene and then compares the events, in the order
 * they arrived, after the scene is closed.
 */
package io.element.android.features

import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.AncestryInfo
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.build
import com.bumble.appyx.core.node.children
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.UpNavigationHandler
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.roomdetails.impl.securityandprivacy.SecurityAndPrivacyNavigator
import io.element.android.features.roomdetails.impl.securityandprivacy.SecurityAndPrivacyNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.element.android.x.MainActivity
import io.element.android.x.di.AppGraph
import io.element.android.x.di.SessionGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class HandWrittenScreensTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     * Callbacks and the up handler append to it in call order.
     */
    private val events = mutableListOf<String>()

    /** The session graph that the started app's logged-in flow owns, for a stored session. */
    private val sessionGraph: SessionGraph by lazy {
        // The session file must exist before the activity starts, so that startup finds a stored
        // session and shows the logged-in flow. Without it, the single() call and the cast below
        // would fail.
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, FileSessionStore.FILE_NAME).writeText(
            """[{"userId":"@alice:default-domain.example","homeserverUrl":"https://default-domain.example","sessionPath":""}]"""
        )
        // setup() takes the activity through create, start and resume. children().single() throws
        // unless the root has exactly one child.
        val rootNode = Robolectric.buildActivity(MainActivity::class.java).setup().get().rootNode as ParentNode<*>
        (rootNode.children().single() as LoggedInFlowNode).graph
    }

    /**
     * A node built by the factory that [graph] keys by [nodeClass], and shown; its parent, a root
     * node, records each up navigation.
     */
    private fun show(graph: NodeFactoriesBindings, nodeClass: KClass<out Node>, vararg plugins: Plugin): NodeScene {
        // The application owns the app-level graph, which is cast to AppGraph to reach the root
        // flow's node factory.
        val appGraph = (RuntimeEnvironment.getApplication() as DependencyInjectionGraphOwner).graph as AppGraph
        val upNavigation = object : UpNavigationHandler {
            // add on a mutable list returns true, so the handler reports every up navigation as
            // handled after recording it.
            override fun handleUpNavigation(): Boolean = events.add("up")
        }
        // BuildContext.root(null) builds the parent without saved state. The tests count on up
        // navigations from the child reaching this parent's handler plugin.
        val parent = appGraph.nodeFactories().getValue(RootFlowNode::class).create(BuildContext.root(null), listOf(upNavigation)) as ParentNode<*>
        // getValue throws NoSuchElementException when the graph has no factory for nodeClass, so a
        // node that is bound only in another graph fails here. build() finishes the node before
        // its View is composed.
        val node = graph.nodeFactories().getValue(nodeClass)
            .create(BuildContext(AncestryInfo.Child(parent), null, NodeCustomisationDirectoryImpl()), plugins.toList())
            .build()
        // The caller owns the returned scene and must close it. The tests do this through use.
        return NodeScene { node.View(Modifier) }
    }

    @Test
    fun `the desktop notice goes back or on to the QR code scanner`() {
        // Passed to show as a plugin, where the node finds it. Each method records its own event
        // name.
        val callback = object : DesktopNoticeNode.Callback {
            override fun navigateBack() {
                events += "back"
            }

            override fun navigateToQrCodeScanner() {
                events += "scanner"
            }
        }
        // use closes the scene after the block, even when an assertion inside it fails.
        show(sessionGraph, DesktopNoticeNode::class, callback).use { scene ->
            assertTrue("Link new device" in scene.texts)
            // The taps run in this order, so the expected list is the scanner first, then back.
            scene.tap("Continue")
            scene.tap("Back")
        }
        assertEquals(listOf("scanner", "back"), events)
    }

    @Test
    fun `setting up a PIN, a different confirmation starts over, the same one sets the PIN and leaves`() {
        // No callback is passed, so leaving the screen shows up only as an up navigation through
        // the parent.
        show(sessionGraph, SetupPinNode::class).use { scene ->
            scene.type("12a34")
            assertTrue("Confirm" in scene.texts)
            // 4321 does not match the first entry, so the error shows and the screen asks for a
            // new PIN. Nothing has left the screen yet.
            scene.type("4321")
            assertTrue("Error" in scene.texts && "Enter your PIN" in scene.texts)
            assertTrue(events.isEmpty())
            // The same PIN entered twice completes the setup. The node then navigates up, which
            // produces the only event.
            scene.type("2580")
            scene.type("2580")
        }
        assertEquals(listOf("up"), events)
    }

    @Test
    fun `entering the recovery key, a malformed key is refused, a well-formed one succeeds`() {
        val callback = object : SecureBackupEnterRecoveryKeyNode.Callback {
            override fun onEnterRecoveryKeySuccess() {
                events += "success"
            }
        }
        show(sessionGraph, SecureBackupEnterRecoveryKeyNode::class, callback).use { scene ->
            assertFalse(scene.isEnabled("Continue"))
            // One more in the last digit: the parity byte no longer matches.
            scene.type(RECOVERY_KEY.dropLast(1) + "2")
            scene.tap("Continue")
            assertTrue("Error" in scene.texts)
            assertTrue(events.isEmpty())
            // type replaces the whole field, so the valid key does not get appended to the
            // rejected one.
            scene.type(RECOVERY_KEY)
            scene.tap("Continue")
        }
        assertEquals(listOf("success"), events)
    }

    @Test
    fun `the room's security and privacy screen, built in a room graph, shows its title and goes back`() {
        // The navigator overrides nothing and relies on the interface's defaults. The back tap
        // still ends as an "up" from the parent.
        val navigator = object : SecurityAndPrivacyNavigator {}
        // The factory comes from a room graph made by the session graph's room graph factory, not
        // from the session graph itself.
        show(sessionGraph.roomGraphFactory.createRoomGraph(), SecurityAndPrivacyNode::class, navigator).use { scene ->
            assertTrue("Security" in scene.texts)
            scene.tap("Back")
        }
        assertEquals(listOf("up"), events)
    }

    private companion object {
        /** The base58 form, in groups of four, of 0x8B 0x01, 32 key bytes (0..31) and their parity byte. */
        const val RECOVERY_KEY = "EsSz ykH7 LCZx 7Cae cmKD wcmY JRXi Ybtu 8iQ3 t8Ez nRwK pUY1"
    }
}
