package io.element.android.x

import androidx.lifecycle.Lifecycle
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.children
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun uproot() = Timber.uprootAll()

    private fun startedRootNode(): RootFlowNode {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rootNode = activity.rootNode as RootFlowNode
        assertEquals(Lifecycle.State.RESUMED, rootNode.lifecycle.currentState)
        return rootNode
    }

    @Test
    fun `the app starts and its launcher shows the not-logged-in flow without a session`() {
        assertTrue(app is ElementXApplication)
        val child = startedRootNode().children().single()
        assertTrue(child is NotLoggedInFlowNode)
        assertEquals(Lifecycle.State.RESUMED, child.lifecycle.currentState)
    }

    @Test
    fun `the launcher shows the logged-in flow of a stored session`() {
        File(app.filesDir, FileSessionStore.FILE_NAME).writeText(
            """[{"userId":"@alice:default-domain.example","homeserverUrl":"https://default-domain.example","sessionPath":""}]"""
        )
        val child = startedRootNode().children().single()
        assertTrue(child is LoggedInFlowNode)
        assertTrue((child as ParentNode<*>).children().single().lifecycle.currentState == Lifecycle.State.RESUMED)
    }
}
