/*
 * Renders ChooseSelfVerificationModeView in an ImageComposeScene that uses an
 * UnconfinedTestDispatcher, so the view's delays run on virtual time moved by the scheduler. The
 * state lives in a mutableStateOf read by the composable, which lets a test swap the state in a
 * live scene and render again to recompose. The first test compares the texts and their enablement
 * for each preview state and taps Sign out with real pointer events. The second test checks the
 * timing of the automatic reset, counted through onResetKey.
 */
package io.element.android.features.ftue.impl.sessionverification.choosemode

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.ThemedScreenFixture
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChooseSelfVerificationModeViewTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * One dispatcher serves every scene in a test, so virtual time keeps running across show
     * calls.
     */
    private val dispatcher = UnconfinedTestDispatcher()
    /**
     * Each reset appends one entry, and the tests use only the count.
     */
    private val resets = mutableListOf<Unit>()

    /**
     * One state holder is shared by all scenes. show sets its value before composing.
     */
    private val shownState = mutableStateOf(aChooseSelfVerificationModeState())

    /**
     * Renders once before returning. The caller must close the scene.
     */
    private fun show(state: ChooseSelfVerificationModeState): ImageComposeScene {
        shownState.value = state
        return ImageComposeScene(400, 800, Density(1f), dispatcher) {
            CompositionLocalProvider(LocalContext provides fixture.context) {
                ElementTheme(darkTheme = false) {
                    ChooseSelfVerificationModeView(shownState.value, onUseAnotherDevice = {}, onUseRecoveryKey = {}, onResetKey = { resets += Unit }, onLearnMore = {})
                }
            }
        }.also { it.render() }
    }

    /**
     * Walks the merged tree level by level, so a button's label text sits on the button node
     * together with its Disabled flag.
     */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> =
        semanticsOwners.flatMap { generateSequence(listOf(it.rootSemanticsNode)) { level -> level.flatMap { node -> node.children }.ifEmpty { null } }.flatten() }

    /** Each text on the screen, with whether its element is enabled. */
    private fun ImageComposeScene.texts() = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to (SemanticsProperties.Disabled !in node.config) }
    }

    @Test
    fun `the view offers the ways that the state allows, and sign out`() {
        val events = mutableListOf<ChooseSelfVerificationModeEvent>()
        // The preview states come in provider order, each with an event sink that records into
        // events.
        val states = ChooseSelfVerificationModeStateProvider().values.map { it.copy(eventSink = { event -> events += event }) }.toList()
        val expected = listOf(
            listOf("Learn more", "Use another device", "Enter recovery key", "Can't confirm?", "Sign out"),
            listOf("Learn more", "Enter recovery key", "Can't confirm?", "Sign out"),
            listOf("Learn more", "Use another device", "Can't confirm?", "Sign out"),
            // Nothing but the reset: it goes on by itself, the button waits
            listOf("Please wait…", "Learn more", "Continue", "Sign out"),
        )
        // zip stops at the shorter list, so the provider must give these four states in this
        // order.
        states.zip(expected).forEach { (state, texts) ->
            val scene = show(state)
            assertEquals(texts, scene.texts().map { it.first })
            // The text before Sign out is the main button. It is enabled exactly when the state
            // does not advance by itself, so in the last state Continue is disabled.
            assertEquals(!state.shouldAutoAdvance, scene.texts().dropLast(1).last().second)
            // The centre of the Sign out element in root coordinates. A press followed by a
            // release there makes a click.
            val signOut = scene.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign out" } }.boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, signOut)
            scene.sendPointerEvent(PointerEventType.Release, signOut)
            scene.close()
        }
        // One SignOut for each of the four states, and showing the states sent no other event.
        assertEquals(List(4) { ChooseSelfVerificationModeEvent.SignOut }, events)
    }

    @Test
    fun `with no way but the reset for four seconds, the view resets by itself, else never`() {
        // The recovery key can still be entered here, so reset is not the only way and nothing
        // should fire.
        val other = show(aChooseSelfVerificationModeState(isLastDevice = true))
        dispatcher.scheduler.advanceTimeBy(10_000)
        other.close()
        assertEquals(0, resets.size)
        val noWayButReset = aChooseSelfVerificationModeState(isLastDevice = true, canEnterRecoveryKey = false, shouldAutoAdvance = true)
        val scene = show(noWayButReset)
        // No reset at 3.9 s but one by 4.1 s, so the wait ends between the two.
        dispatcher.scheduler.advanceTimeBy(3_900)
        assertEquals(0, resets.size)
        dispatcher.scheduler.advanceTimeBy(200)
        assertEquals(1, resets.size)
        scene.close()
        // A recovery key that becomes usable during the wait stops it.
        val changing = show(noWayButReset)
        dispatcher.scheduler.advanceTimeBy(2_500)
        // The state changes halfway through the wait. render recomposes with it, and the next 5 s
        // add no reset.
        shownState.value = noWayButReset.copy(canEnterRecoveryKey = true, shouldAutoAdvance = false)
        changing.render()
        dispatcher.scheduler.advanceTimeBy(5_000)
        assertEquals(1, resets.size)
        changing.close()
        // Reset becoming the only way after the first samples still goes on by itself.
        val late = show(noWayButReset.copy(shouldAutoAdvance = false))
        dispatcher.scheduler.advanceTimeBy(5_000)
        shownState.value = noWayButReset
        late.render()
        // The count goes from 1 to 2 within 4.1 s of the change, even though the scene had already
        // run for 5 s.
        dispatcher.scheduler.advanceTimeBy(4_100)
        assertEquals(2, resets.size)
        late.close()
    }
}
