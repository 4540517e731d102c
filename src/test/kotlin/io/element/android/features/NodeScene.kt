/*
 * Hosts a composable in an offscreen ImageComposeScene of 400 by 800 pixels at density 1 and lets
 * tests find elements by their text through the semantics tree. tap and type call the semantics
 * actions directly instead of sending pointer events. After each action the scene renders again
 * with a clock that moves forward, so recompositions and short animations settle. All lookups walk
 * every semantics owner breadth first over the unmerged nodes. Instances must be closed.
 */
package io.element.android.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import io.element.android.compound.theme.ElementTheme
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/** Composes [content] in the app's theme with the started application as LocalContext; reads, taps and types by text. */
class NodeScene(content: @Composable () -> Unit) : AutoCloseable {
    /**
     * With Dispatchers.Unconfined, coroutines started by the composition run at once on the
     * rendering thread, so effects launched during a render begin before render returns.
     */
    private val scene = ImageComposeScene(400, 800, Density(1f), Dispatchers.Unconfined) {
        // The scene is not attached to an Android view, so LocalContext is provided explicitly and
        // resources resolve against the application.
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
            ElementTheme(darkTheme = false, content = content)
        }
    }
    /**
     * This is the scene clock in nanoseconds, and only render moves it forward.
     */
    private var time = 0L

    init {
        // Rendering at construction composes the content before the first texts, tap or type call.
        render()
    }

    /** The texts on screen, field contents included. */
    val texts: List<String>
        get() = nodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    /** Whether the clickable element labelled [text] takes clicks. */
    fun isEnabled(text: String): Boolean = SemanticsProperties.Disabled !in clickable(text).config

    /**
     * Throws if no element has this exact text or if none of its ancestors is clickable. If the
     * OnClick action is null, nothing happens, but the scene still renders.
     */
    fun tap(text: String) {
        clickable(text).config[SemanticsActions.OnClick].action?.invoke()
        render()
    }

    /** Replaces the text of the first text field. */
    fun type(text: String) {
        // Takes the first text field in breadth-first order and throws NoSuchElementException if
        // there is none. The whole text is set, not appended.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        render()
    }

    /** Renders frames until [condition] holds; fails after 5 s. */
    fun awaitUntil(condition: () -> Boolean) {
        // The deadline uses wall-clock time, not the scene clock. Each loop sleeps 20 ms and
        // renders three frames.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            // check throws IllegalStateException, and the message lists the texts currently on
            // screen.
            check(System.currentTimeMillis() < deadline) { "Timed out; on screen: $texts" }
            Thread.sleep(20)
            render()
        }
    }

    override fun close() = scene.close()

    private fun render() {
        // Renders three frames 20 ms apart, so each render call moves the scene clock forward by
        // 60 ms.
        repeat(3) {
            scene.render(time)
            time += 20_000_000L
        }
    }

    /**
     * Each step of the sequence turns one level of nodes into the next level of children. ifEmpty
     * returns null after the deepest level, which ends the sequence, and flatten yields every node
     * in level order. The unmerged tree keeps a label as its own node, apart from its button.
     */
    private fun nodes(): List<SemanticsNode> = scene.semanticsOwners.flatMap { owner ->
        generateSequence(listOf(owner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
    }

    /**
     * Starts at the first node whose text equals the given text exactly and walks up through its
     * parents to the first node that has OnClick. A label inside a button therefore resolves to
     * the button. first throws if no ancestor is clickable.
     */
    private fun clickable(text: String): SemanticsNode =
        generateSequence(nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }
}
