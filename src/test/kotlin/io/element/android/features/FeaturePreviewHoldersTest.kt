/*
 * Renders preview holders and small components of several features off-screen under Robolectric,
 * then checks them through their semantics tree: the texts they show and the callbacks that taps
 * on labelled nodes fire. Each scene is drawn at 400 by 600 pixels at density 1 in the light
 * theme, with the fixture's context so string resources resolve. Scenes are closed once checked;
 * the static map is drawn through the fixture instead, so its pixels can be read.
 */
package io.element.android.features

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.features.invite.impl.declineandblock.ComposableSingletonsDeclineAndBlockView
import io.element.android.features.location.api.LiveLocationSharingBanner
import io.element.android.features.location.api.`ComposableSingletons$StaticMapViewKt`
import io.element.android.features.preferences.impl.advanced.VideoQualitySelectorDialog
import io.element.android.features.space.impl.settings.ComposableSingletons
import io.element.android.features.rolesandpermissions.impl.roles.`ComposableSingletons$ChangeRolesViewKt`
import io.element.android.libraries.designsystem.ThemedScreenFixture
import io.element.android.libraries.designsystem.components.avatar.anAvatarData
import io.element.android.libraries.matrix.ui.components.EditableOrgAvatar
import io.element.android.libraries.matrix.ui.components.SelectedUser
import io.element.android.libraries.matrix.ui.components.`ComposableSingletons$InviteSenderViewKt`
import io.element.android.libraries.matrix.ui.components.`ComposableSingletons$OrganizationHeaderKt`
import io.element.android.libraries.matrix.ui.components.aMatrixUser
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeaturePreviewHoldersTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * With Dispatchers.Unconfined, the single render() below composes and lays out the content
     * before a test reads its nodes.
     */
    private fun show(content: @Composable () -> Unit) = ImageComposeScene(400, 600, Density(1f), Dispatchers.Unconfined) {
        CompositionLocalProvider(LocalContext provides fixture.context) { ElementTheme(darkTheme = false, content = content) }
    }.also { it.render() }

    /**
     * Walks the tree level by level: each level is the children of the one before, and ifEmpty
     * returns null to end the sequence. For example, a root with children A and B, where A has
     * child C, yields root, A, B, C.
     */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> =
        semanticsOwners.flatMap { generateSequence(listOf(it.rootSemanticsNode)) { level -> level.flatMap { node -> node.children }.ifEmpty { null } }.flatten() }

    /**
     * Nodes without Text add nothing; texts come out in the walk's order, which the list
     * assertions rely on.
     */
    private fun ImageComposeScene.texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun ImageComposeScene.tap(text: String) {
        // first throws if no node shows the text. Press then release at the node's centre makes a
        // click, and the render afterwards processes what the callback changed.
        val center = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot.center
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
        render()
    }

    private fun ImageComposeScene.tapDescription(description: String) {
        // Matches when the description is any one entry of the node's content-description list.
        val center = nodes().first { node -> description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot.center
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
        render()
    }

    @Test
    fun `the holders' labels read the app's strings, the member rows and headers show their people`() {
        val scene = show {
            Column {
                ComposableSingletonsDeclineAndBlockView.blockUserOptionTitle()
                ComposableSingletonsDeclineAndBlockView.reportRoomAction()
                ComposableSingletons.lambda647506842()
                ComposableSingletons.lambda1669839464()
            }
        }
        // Compared as a list, so the four labels must appear in the order the walk finds them.
        assertEquals(listOf("Block user", "Report room", "Security & privacy", "Leave space"), scene.texts())
        scene.close()
        val members = show {
            Column {
                `ComposableSingletons$ChangeRolesViewKt`.`lambda$1896993181`()
                `ComposableSingletons$OrganizationHeaderKt`.`lambda$_494182983`()
                `ComposableSingletons$InviteSenderViewKt`.`lambda$1423922521`()
            }
        }
        // Compared as a set, so neither the walk's order across the three holders nor repeated
        // texts matter.
        assertEquals(
            // The avatars show their initials.
            setOf("A", "A very long name that should be truncated", "@alice:matrix.org", "Space name", "9 spaces · 88 rooms", "B", "Bob (@bob:example.com) invited you"),
            members.texts().toSet(),
        )
        members.close()
    }

    @Test
    fun `a selected user's remove button hands on the user, and the organisation avatar's edit button edits`() {
        val events = mutableListOf<Any>()
        val user = aMatrixUser(displayName = "John Doe")
        val scene = show {
            Column {
                SelectedUser(user, canRemove = true, onUserRemove = { events += it })
                EditableOrgAvatar(anAvatarData(), onEdit = { events += "edit" })
            }
        }
        // Remove is tapped before Edit, which is the order the expected events list follows.
        scene.tapDescription("Remove")
        scene.tapDescription("Edit")
        assertEquals(listOf(user, "edit"), events)
        scene.close()
    }

    @Test
    fun `the live location banner opens the sharing on a tap and stops it with its button, the static map shows the pin`() {
        val events = mutableListOf<String>()
        val banner = show { LiveLocationSharingBanner(onClick = { events += "open" }, onStopClick = { events += "stop" }) }
        banner.tap("You are sharing your live location")
        banner.tap("Stop")
        assertEquals(listOf("open", "stop"), events)
        banner.close()
        val map = fixture.render(400, 400) { `ComposableSingletons$StaticMapViewKt`.`lambda$-970276125`() }
        // The pin's head stands above the centre, on the placeholder map.
        assertEquals(compoundColorsLight.bgSubtleSecondary.toArgb(), map.at(10, 10))
        // The map is 400 by 400 with centre (200, 200), so (200, 192) lies 8 pixels above it,
        // while (10, 10) is near a corner, away from the pin.
        assertEquals(compoundColorsLight.iconAccentPrimary.toArgb(), map.at(200, 192))
    }

    @Test
    fun `the video quality dialog offers each preset, hands on the one picked, and cancel goes back`() {
        val events = mutableListOf<Any>()
        val scene = show { VideoQualitySelectorDialog(VideoCompressionPreset.STANDARD, onSelectPreset = { events += it }, onBackClick = { events += "back" }) }
        // The filter drops the dialog's other texts, such as Cancel, so only the order of the
        // three presets is checked.
        assertEquals(listOf("High", "Standard", "Low"), scene.texts().filter { it in setOf("High", "Standard", "Low") })
        // Picking Low hands on LOW even though STANDARD was selected, and Cancel then reports
        // back.
        scene.tap("Low")
        scene.tap("Cancel")
        assertEquals(listOf(VideoCompressionPreset.LOW, "back"), events)
        scene.close()
    }
}
