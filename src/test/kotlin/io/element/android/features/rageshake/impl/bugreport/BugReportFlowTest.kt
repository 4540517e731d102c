/*
 * Tests bug reporting in two ways. One goes through the whole started app from onboarding; the
 * other builds the bug-report flow node on its own and renders it in a NodeScene. A
 * BugReportStandIn started once for the class receives reports at the URL held in the
 * bugreport.url property, and its reports list is checked after each flow. The second test points
 * that property at an unknown path so that sending fails, then restores it.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.lifecycle.Lifecycle
import bugreport.BugReportStandIn
import com.bumble.appyx.core.modality.AncestryInfo
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.build
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.element.android.appconfig.BuildConfig
import io.element.android.features.NodeScene
import io.element.android.features.login.impl.StartedApp
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.x.MainActivity
import io.element.android.x.di.AppGraph
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BugReportFlowTest {
    /** The bug-report flow, built from the app graph's factory under the started app's root node. */
    private fun bugReportFlow(): NodeScene {
        // A started activity supplies the root node that serves as the flow's parent in its
        // BuildContext.
        val rootNode = Robolectric.buildActivity(MainActivity::class.java).setup().get().rootNode as ParentNode<*>
        val graph = (RuntimeEnvironment.getApplication() as DependencyInjectionGraphOwner).graph as AppGraph
        // getValue throws if the graph has no factory for the flow.
        val flow = graph.nodeFactories().getValue(BugReportFlowNode::class)
            .create(BuildContext(AncestryInfo.Child(rootNode), null, NodeCustomisationDirectoryImpl()), emptyList())
            .build()
        // The flow is not driven by an activity's lifecycle, so it is moved to RESUMED by hand
        // before being composed.
        flow.updateLifecycleState(Lifecycle.State.RESUMED)
        return NodeScene { flow.Compose() }
    }

    @Test
    fun `the onboarding's report-a-problem link opens the report screen, whose report reaches the stand-in`() {
        val app = StartedApp()
        try {
            app.tap("Report a problem")
            app.type("The timeline froze")
            app.tap("Send")
            // texts settles the app on each call, so this loop gives the report five seconds and
            // fails with the texts last shown.
            val deadline = System.currentTimeMillis() + 5_000
            while ("Report submitted" !in app.texts()) check(System.currentTimeMillis() < deadline) { "No report submitted: ${app.texts()}" }
            app.tap("Done")
            // Done closes the report screen and returns to onboarding.
            assertTrue("Welcome" in app.texts())
        } finally {
            app.close()
        }
        // single fails unless exactly one report has been recorded.
        val report = standIn.reports.single()
        assertEquals(JsonPrimitive("The timeline froze"), report["text"])
        // The report names the app by the build's configured bug-report app name.
        assertEquals(JsonPrimitive(BuildConfig.BUG_REPORT_APP_NAME), report["app"])
    }

    @Test
    fun `an empty description is refused, and a report the server refuses can be sent again`() {
        val url = System.getProperty("bugreport.url")
        // The unknown path makes the server refuse the submission.
        System.setProperty("bugreport.url", url.replace("/api/submit", "/api/unknown"))
        try {
            bugReportFlow().use { scene ->
                scene.type("   ")
                // A description of spaces alone keeps Send disabled.
                assertFalse(scene.isEnabled("Send"))
                scene.type("Crash on start")
                scene.tap("Send")
                scene.awaitUntil { "Sending failed" in scene.texts }
                // After a failed send, Send is enabled again so the report can be retried.
                assertTrue(scene.isEnabled("Send"))
            }
        } finally {
            System.setProperty("bugreport.url", url)
        }
        // The refused submission leaves nothing recorded.
        assertTrue(standIn.reports.isEmpty())
    }

    companion object {
        private val standIn = BugReportStandIn()

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // start returns the URL at which reports are submitted.
            System.setProperty("bugreport.url", standIn.start())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            // The property is cleared before the server stops, so other test classes don't use the
            // stopped URL.
            System.clearProperty("bugreport.url")
            standIn.stop()
        }
    }
}
