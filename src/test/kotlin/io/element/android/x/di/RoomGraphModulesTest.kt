/*
 * Checks two members of a RoomGraph. roomGraph is built once per test instance, on first use: it
 * stores a session and starts MainActivity so the launcher shows a LoggedInFlowNode, then asks
 * that flow's roomGraphFactory for a graph. The tests then use the graph's simplePlayer, a
 * DefaultSimplePlayer around a Media3 player, and its member moderation presenter, run in a
 * composition.
 */
package io.element.android.x.di

import androidx.compose.ui.ImageComposeScene
import androidx.media3.common.Player
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.children
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.features.roommembermoderation.api.RoomMemberModerationState
import io.element.android.features.roommembermoderation.impl.RoomMemberModerationPresenter
import io.element.android.libraries.mediaplayer.impl.DefaultSimplePlayer
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.element.android.x.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomGraphModulesTest {
    /** A room graph of the stored session's logged-in flow, as the started app shows it. */
    private val roomGraph: RoomGraph by lazy {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, FileSessionStore.FILE_NAME).writeText(
            """[{"userId":"@alice:default-domain.example","homeserverUrl":"https://default-domain.example","sessionPath":""}]"""
        )
        // setup() runs the activity to resumed, so the launcher has already chosen its child when
        // the root node is read.
        val rootNode = Robolectric.buildActivity(MainActivity::class.java).setup().get().rootNode as ParentNode<*>
        (rootNode.children().single() as LoggedInFlowNode).graph.roomGraphFactory.createRoomGraph()
    }

    @Test
    fun `a room's simple player is a new ExoPlayer for each use, which plays the media it is given`() {
        val player = roomGraph.simplePlayer as DefaultSimplePlayer
        // A second read of simplePlayer gives a different underlying player, so no player is
        // shared between reads.
        assertNotSame(player.player, (roomGraph.simplePlayer as DefaultSimplePlayer).player)
        player.setMedia("file:///sdcard/voice.ogg")
        assertEquals("file:///sdcard/voice.ogg", player.player.currentMediaItem?.localConfiguration?.uri.toString())
        // Buffering rather than idle means that setMedia also prepared the player.
        assertEquals(Player.STATE_BUFFERING, player.player.playbackState)
        player.play()
        assertTrue(player.player.playWhenReady)
        player.pause()
        assertFalse(player.player.playWhenReady)
        player.release()
    }

    @Test
    fun `a room's member moderation presenter presents its state`() {
        val presenter = roomGraph.roomMemberModerationPresenter
        assertTrue(presenter is RoomMemberModerationPresenter)
        var state: RoomMemberModerationState? = null
        // present is composable, so a one-pixel ImageComposeScene renders one frame to run it and
        // is closed right after.
        ImageComposeScene(1, 1) { state = presenter.present() }.apply { render() }.close()
        assertNotNull(state)
    }
}
