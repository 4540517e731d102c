/*
 * Checks which node factories the dependency graphs of a logged-in session provide. loggedInFlow
 * stores a session and starts MainActivity so its launcher shows a LoggedInFlowNode; the session
 * graph hangs off that node, and room and space-flow graphs are made from its factories. build
 * looks up a node class the way createNode does, and fails unless a factory exists and returns
 * that class. The tests cover the session and app scopes, the narrower room and space scopes, and
 * the entry points that create each feature's flow node with its params and callback as plugins.
 */
package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.children
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.features.changeroommemberroles.impl.ChangeRoomMemberRolesRootNode as MemberRolesRootNode
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.forward.api.ForwardEntryPoint
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.linknewdevice.api.LinkNewDeviceEntryPoint
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.messages.api.MessagesEntryPoint
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.securebackup.api.SecureBackupEntryPoint
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.timeline.TimelineProvider
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.x.MainActivity
import java.io.File
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionGraphTest {
    /** The logged-in flow of a stored session, as the started app shows it. */
    private val loggedInFlow: LoggedInFlowNode by lazy {
        val app = RuntimeEnvironment.getApplication()
        // A session file with one entry is written before the activity starts, so the launcher
        // finds a stored session.
        File(app.filesDir, FileSessionStore.FILE_NAME).writeText(
            """[{"userId":"@alice:default-domain.example","homeserverUrl":"https://default-domain.example","sessionPath":""}]"""
        )
        val rootNode = Robolectric.buildActivity(MainActivity::class.java).setup().get().rootNode as ParentNode<*>
        // The launcher's only child must be the logged-in flow, or the cast fails and every test
        // that uses it fails with it.
        rootNode.children().single() as LoggedInFlowNode
    }

    /**
     * A parentless node that owns graph, so that a graph made in the test becomes the nearest
     * graph of a node for bindings and build.
     */
    private class GraphOwnerNode(override val graph: Any) : Node(BuildContext.root(null)), DependencyInjectionGraphOwner

    /** Builds a node of [nodeClass] as createNode does: with the factory that the nearest graph keys by it. */
    private fun Node.build(nodeClass: KClass<out Node>): Node {
        // The map is keyed by KClass, so a missing key means the graph has no factory for that
        // exact class.
        val factory = bindings<NodeFactoriesBindings>().nodeFactories()[nodeClass] ?: error("No factory for $nodeClass")
        // Builds with no plugins; isInstance fails the test if the factory under the key yields
        // another class.
        return factory.create(BuildContext.root(null), emptyList()).also { assertTrue(nodeClass.isInstance(it)) }
    }

    @Test
    fun `below the logged-in flow, the session graph builds each node of the session and app scopes`() {
        // single() also requires the logged-in flow to show exactly one child here.
        val home = loggedInFlow.children().single()
        // home's nearest graph is the logged-in flow's, and that graph object itself serves as the
        // NodeFactoriesBindings.
        assertSame(loggedInFlow.graph, home.bindings<NodeFactoriesBindings>())
        // MemberRolesRootNode and ChangeRoomMemberRolesRootNode are different classes from two
        // features, and both must be found.
        listOf(
            NotificationsOptInNode::class, ViewFileNode::class, ViewFolderFlowNode::class, MemberRolesRootNode::class,
            AddPeopleNode::class, ConfigureRoomNode::class, ForwardMessagesNode::class, DeclineAndBlockNode::class,
            LinkNewDeviceFlowNode::class, ShowQrCodeNode::class, LockScreenSetupFlowNode::class, SetupBiometricNode::class,
            NotificationSettingsNode::class, PreferencesRootNode::class, ReportRoomNode::class,
            ChangeRoomMemberRolesRootNode::class, SecureBackupFlowNode::class, ResetIdentityFlowNode::class,
            SecureBackupRootNode::class, ShareNode::class, StartChatNode::class, UserProfileNode::class,
            TroubleshootNotificationsNode::class, PushHistoryNode::class,
        ).forEach { home.build(it) }
    }

    @Test
    fun `a room graph and a space-flow graph made from the session graph build each node of their scope, which the session graph lacks`() {
        // A room graph made straight from the session graph, without opening a room on screen.
        val roomGraph = loggedInFlow.graph.roomGraphFactory.createRoomGraph()
        val room = GraphOwnerNode(roomGraph)
        // Node classes of the room scope; the check further down shows that the session graph has
        // none of them.
        val roomNodes = listOf(
            ShareLocationNode::class, MessagesFlowNode::class, MessagesNode::class, CreatePollNode::class,
            ChangeRolesNode::class, SecurityAndPrivacyNode::class, MediaGalleryNode::class, MediaViewerNode::class,
        )
        roomNodes.forEach { room.build(it) }
        room.build(AddPeopleNode::class) // and those of the session, its parent
        val space = GraphOwnerNode(loggedInFlow.graph.spaceFlowGraphFactory.createSpaceFlowGraph())
        // Node classes that only the space-flow graph binds.
        val spaceNodes = listOf(LeaveSpaceNode::class, SpaceSettingsFlowNode::class)
        spaceNodes.forEach { space.build(it) }
        // The session graph's own keys, used to show that the room and space node classes are
        // bound only below it.
        val sessionKeys = loggedInFlow.graph.nodeFactories().keys
        assertTrue((roomNodes + spaceNodes).none { it in sessionKeys })
        // Room and space-flow graphs are siblings: the space nodes cannot be reached through the
        // room graph either.
        assertTrue(spaceNodes.none { it in roomGraph.nodeFactories().keys })
    }

    @Test
    fun `each entry point builds its flow node from a parent of its scope and hands on its params and callback`() {
        val graph = loggedInFlow.graph
        val context = BuildContext.root(null)

        // A bare TimelineProvider object is enough, because only its identity is compared below.
        val forwardParams = ForwardEntryPoint.Params(EventId("\$event:default-domain.example"), object : TimelineProvider {})
        val forwardCallback = object : ForwardEntryPoint.Callback {}
        val forward = graph.forwardEntryPoint.createNode(loggedInFlow, context, forwardParams, forwardCallback)
        // The forward node's plugins are an Inputs made from the params' eventId and
        // timelineProvider, followed by the callback itself.
        assertEquals(
            listOf(ForwardMessagesNode.Inputs(forwardParams.eventId, forwardParams.timelineProvider), forwardCallback),
            (forward as ForwardMessagesNode).plugins,
        )

        val linkCallback = object : LinkNewDeviceEntryPoint.Callback {}
        val link = graph.linkNewDeviceEntryPoint.createNode(loggedInFlow, context, linkCallback)
        // With no params, the link flow gets only the callback.
        assertEquals(listOf(linkCallback), (link as LinkNewDeviceFlowNode).plugins)

        val room = GraphOwnerNode(graph.roomGraphFactory.createRoomGraph())
        val messagesParams = MessagesEntryPoint.Params()
        val messagesCallback = object : MessagesEntryPoint.Callback {}
        // Created with the room's GraphOwnerNode as parent, so the factory lookup starts at the
        // room graph.
        val messages = graph.messagesEntryPoint.createNode(room, context, messagesParams, messagesCallback)
        // Params come before the callback, as with forwarding.
        assertEquals(listOf(messagesParams, messagesCallback), (messages as MessagesFlowNode).plugins)
        // The messages flow is a room's: a parent of the session alone has no factory for it.
        val error = assertThrows(IllegalStateException::class.java) {
            // With the logged-in flow as parent, the same entry point can only reach the session
            // graph, which lacks the factory.
            graph.messagesEntryPoint.createNode(loggedInFlow, context, messagesParams, messagesCallback)
        }
        // The message names the flow node's Java class.
        assertEquals("Cannot find NodeFactory for ${MessagesFlowNode::class.java.name}.", error.message)

        val backupCallback = object : SecureBackupEntryPoint.Callback {}
        val backupParams = SecureBackupEntryPoint.Params()
        // The backup entry point uses a builder instead of createNode; the expected plugins list
        // the callback first, the order in which the builder received them.
        val backup = graph.secureBackupEntryPoint.nodeBuilder(loggedInFlow, context)
            .callback(backupCallback)
            .params(backupParams)
            .build()
        assertEquals(listOf(backupCallback, backupParams), (backup as SecureBackupFlowNode).plugins)
    }
}
