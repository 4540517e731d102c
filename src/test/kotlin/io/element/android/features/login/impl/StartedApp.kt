package io.element.android.features.login.impl

import android.content.Intent
import androidx.activity.compose.content
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.children
import io.element.android.appnav.RootFlowNode
import io.element.android.x.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app started from its launcher activity and shown on a scene, used as a user does: taps on
 * the element that holds a text, typing into the focused (else the first) text field.
 */
class StartedApp(private val closeBrowserBeforeRedirect: Boolean = false) {
    private var tabsOpened = CustomTabsIntent.launchedUrls.size
    private var activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    private var scene = scene()
    private var time = 0L

    val root: RootFlowNode get() = activity.get().rootNode as RootFlowNode

    /** The root's shown flow. */
    val flow: Node get() = root.children().single()

    /** The texts on the screen, once the app and the looper's delayed work have settled. */
    fun texts(): List<String> {
        settle()
        return nodes().flatMap { it.texts() }
    }

    /** Whether the screen comes to show all of [texts]; network answers may take a while. */
    fun shows(vararg texts: String): Boolean = until { nodes().flatMap { it.texts() }.let { shown -> texts.all { text -> shown.any { text in it } } } }

    /** Settles the app until [condition] holds, for 20 s at most; whether it came to hold. */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        do settle() while (!condition() && System.currentTimeMillis() < end)
        return condition()
    }

    fun tap(text: String) {
        until { nodes().any { node -> node.texts().any { text in it } } }
        val center = nodes().first { node -> node.texts().any { text in it } }.boundsInRoot.center
        scene.sendPointerEvent(PointerEventType.Press, center)
        scene.sendPointerEvent(PointerEventType.Release, center)
    }

    fun type(text: String) {
        until { nodes().any { SemanticsActions.SetText in it.config } }
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.first()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    /** Closes the launcher activity and starts it anew, with what the app has stored. */
    fun restart() {
        close()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        scene = scene()
    }

    fun close() {
        scene.close()
        activity.pause().stop().destroy()
    }

    private fun scene() = ImageComposeScene(540, 1200, Density(1.3125f)) { activity.get().content?.invoke() }

    /** The app draws its frame before the browser hands it a redirect, as a real browser's delay lets it. */
    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        scene.render(time)
        returnFromBrowser()
        time += 50_000_000L
    }

    /** The browser that a custom tab put in front closes, handing the app its redirect unless told not to. */
    private fun returnFromBrowser() {
        if (CustomTabsIntent.launchedUrls.size == tabsOpened) return
        tabsOpened = CustomTabsIntent.launchedUrls.size
        activity.pause()
        val redirect = shadowOf(activity.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
        if (redirect != null && !closeBrowserBeforeRedirect) activity.newIntent(redirect)
        activity.resume()
    }

    private fun nodes(): List<SemanticsNode> = scene.semanticsOwners.flatMap { owner ->
        generateSequence(listOf(owner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
