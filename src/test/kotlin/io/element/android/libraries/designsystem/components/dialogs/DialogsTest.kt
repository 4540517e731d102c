/*
 * Drives three dialogs in an ImageComposeScene, under the light Element theme with the fixture's
 * context. Their texts are read from the semantics tree, and they are tapped by the label they
 * show. show() composes and settles the scene, and tap() presses and releases at a node's centre
 * and then settles again. Each test closes its scene at the end.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.ThemedScreenFixture
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * Frame time in nanoseconds, shared by every render so frames never go back in time; each
     * settled frame moves it on by 50 ms.
     */
    private var time = 0L

    /**
     * The unconfined dispatcher runs the scene's coroutines straight away on the calling thread,
     * and density 1 makes dp equal pixels.
     */
    private fun show(content: @Composable () -> Unit) = ImageComposeScene(400, 600, Density(1f), Dispatchers.Unconfined) {
        CompositionLocalProvider(LocalContext provides fixture.context) {
            ElementTheme(darkTheme = false, content = content)
        }
    }.also { it.settle() }

    /**
     * Renders ten frames 50 ms apart, so animations and effects can run before the next read.
     */
    private fun ImageComposeScene.settle() = repeat(10) { render(time).also { time += 50_000_000L } }

    /**
     * Walks each semantics owner's tree level by level. The sequence starts at the root, each step
     * takes the children of the whole level and stops at an empty one, and flatten lists the nodes
     * breadth first.
     */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> =
        semanticsOwners.flatMap { generateSequence(listOf(it.rootSemanticsNode)) { level -> level.flatMap { node -> node.children }.ifEmpty { null } }.flatten() }

    /**
     * Texts of all nodes in that breadth-first order, so list assertions depend on the tree order.
     */
    private fun ImageComposeScene.texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun ImageComposeScene.tap(text: String) {
        // Takes the first node whose Text holds exactly the label; tapping a label that is not
        // shown throws NoSuchElementException from first.
        val center = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot.center
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
        // Settling after the release lets the click's state change recompose before the next read.
        settle()
    }

    @Test
    fun `the holder's error dialog shows its message under the default title, with an OK button`() {
        // Renders the lambda that the ComposableSingletons$ErrorDialogKt holder gives.
        val scene = show(`ComposableSingletons$ErrorDialogKt`.`lambda$1405198192`)
        // Title, message and button, in tree order.
        assertEquals(listOf("Error", "Content", "OK"), scene.texts())
        scene.close()
    }

    @Test
    fun `the do-not-show-again dialog hands on the checkbox's state when it is submitted`() {
        val submitted = mutableListOf<Boolean>()
        val scene = show { ErrorDialogWithDoNotShowAgain("Content", { submitted += it }, submitText = "Got it") }
        // The first submit comes before the checkbox is ticked, so it hands on false; the second
        // comes after ticking it, so it hands on true.
        scene.tap("Got it")
        scene.tap("Do not show this again")
        scene.tap("Got it")
        assertEquals(listOf(false, true), submitted)
        // The Error title is still among the texts after both submits.
        assertTrue("Error" in scene.texts())
        scene.close()
    }

    @Test
    fun `the text field dialog submits the text typed, and its cancel button dismisses it`() {
        val events = mutableListOf<String>()
        val scene = show { TextFieldDialog(title = "Rename", onSubmit = { events += "submit $it" }, onDismissRequest = { events += "dismiss" }, value = "Old") }
        // Sets the one editable field's text through its SetText action, as typing would; with no
        // handler, the safe call does nothing.
        scene.nodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("New"))
        // Settles so the new value is in the dialog's state before OK submits it.
        scene.settle()
        scene.tap("OK")
        scene.tap("Cancel")
        // OK submits the typed text, and Cancel then only dismisses.
        assertEquals(listOf("submit New", "dismiss"), events)
        scene.close()
    }
}
