package io.element.android.features

import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.AncestryInfo
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.build
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.UpNavigationHandler
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.element.android.appnav.RootFlowNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.roomdetails.impl.securityandprivacy.SecurityAndPrivacyNavigator
import io.element.android.features.roomdetails.impl.securityandprivacy.SecurityAndPrivacyPresenter
import io.element.android.features.roomdetails.impl.securityandprivacy.SecurityAndPrivacyView
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.x.di.AppGraph
import io.element.android.x.di.SessionGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class HandWrittenScreensTest {
    private val events = mutableListOf<String>()

    /**
     * A node of the session scope, built by its factory in a session graph of the started app, and
     * shown; its parent, a root node, records each up navigation.
     */
    private fun sessionNode(nodeClass: KClass<out Node>, vararg plugins: Plugin): NodeScene {
        val appGraph = (RuntimeEnvironment.getApplication() as DependencyInjectionGraphOwner).graph as AppGraph
        val upNavigation = object : UpNavigationHandler {
            override fun handleUpNavigation(): Boolean = events.add("up")
        }
        val parent = appGraph.nodeFactories().getValue(RootFlowNode::class).create(BuildContext.root(null), listOf(upNavigation)) as ParentNode<*>
        val sessionGraph = (appGraph as SessionGraph.Factory).create(SessionId("@alice:default-domain.example"))
        val node = sessionGraph.nodeFactories().getValue(nodeClass)
            .create(BuildContext(AncestryInfo.Child(parent), null, NodeCustomisationDirectoryImpl()), plugins.toList())
            .build()
        return NodeScene { node.View(Modifier) }
    }

    @Test
    fun `the desktop notice goes back or on to the QR code scanner`() {
        val callback = object : DesktopNoticeNode.Callback {
            override fun navigateBack() {
                events += "back"
            }

            override fun navigateToQrCodeScanner() {
                events += "scanner"
            }
        }
        sessionNode(DesktopNoticeNode::class, callback).use { scene ->
            assertTrue("Link new device" in scene.texts)
            scene.tap("Continue")
            scene.tap("Back")
        }
        assertEquals(listOf("scanner", "back"), events)
    }

    @Test
    fun `setting up a PIN, a different confirmation starts over, the same one sets the PIN and leaves`() {
        sessionNode(SetupPinNode::class).use { scene ->
            scene.type("12a34")
            assertTrue("Confirm" in scene.texts)
            scene.type("4321")
            assertTrue("Error" in scene.texts && "Enter your PIN" in scene.texts)
            assertTrue(events.isEmpty())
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
        sessionNode(SecureBackupEnterRecoveryKeyNode::class, callback).use { scene ->
            assertFalse(scene.isEnabled("Continue"))
            // One more in the last digit: the parity byte no longer matches.
            scene.type(RECOVERY_KEY.dropLast(1) + "2")
            scene.tap("Continue")
            assertTrue("Error" in scene.texts)
            assertTrue(events.isEmpty())
            scene.type(RECOVERY_KEY)
            scene.tap("Continue")
        }
        assertEquals(listOf("success"), events)
    }

    @Test
    fun `the room's security and privacy screen shows its title and goes back`() {
        val presenter = SecurityAndPrivacyPresenter(object : SecurityAndPrivacyNavigator {})
        NodeScene { SecurityAndPrivacyView(presenter.present(), onBackClick = { events += "back" }) }.use { scene ->
            assertTrue("Security" in scene.texts)
            scene.tap("Back")
        }
        assertEquals(listOf("back"), events)
    }

    private companion object {
        /** The base58 form, in groups of four, of 0x8B 0x01, 32 key bytes (0..31) and their parity byte. */
        const val RECOVERY_KEY = "EsSz ykH7 LCZx 7Cae cmKD wcmY JRXi Ybtu 8iQ3 t8Ez nRwK pUY1"
    }
}
