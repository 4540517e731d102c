// The run command (README, Commands): starts the app and its launcher activity under Robolectric
// with the theme CDN, homeserver and bug-report stand-ins, plays -Dapp.script on the current screen
// ("tap:<text>" taps the element whose text holds <text>, "type:<text>" types into the focused, else the
// first, text field; "restart" starts the launcher activity anew, with what the app has stored;
// "wait:<seconds>" lets the app's clock run on; steps separated by ';'), prints the app's log and
// writes each screen it shows to target/run/screen-<n>.png. The homeserver stand-in is the default
// account provider and has one user, whose name and password the run prints; it also answers for
// http://private-provider.example, whose theme (run/themes) shows the security banner.
// -Dapp.session=<user id>[,<user id>...] starts with a stored session of each on the homeserver
// stand-in. Surefire does not pick this class by default.
package io.element.android.x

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
import bugreport.BugReportStandIn
import homeserver.HomeserverStandIn
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.nordetor.android.stubs.themecdn.ThemeCdnServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.jetbrains.skia.EncodedImageFormat
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppRun {
    private var time = 0L
    private var screen = 0
    private lateinit var activity: ActivityController<MainActivity>
    private var tabsOpened = 0

    @Test
    fun run() {
        System.getProperty("app.session")?.let { userIds ->
            File(RuntimeEnvironment.getApplication().filesDir, FileSessionStore.FILE_NAME).writeText(
                userIds.split(',').joinToString(",", "[", "]") { """{"userId":"$it","homeserverUrl":"$homeserverUrl","sessionPath":""}""" }
            )
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        var scene = scene(activity.get())
        show(scene)
        System.getProperty("app.script").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            println("Step: $step")
            val text = step.substringAfter(':')
            when (step.substringBefore(':')) {
                "tap" -> {
                    settleUntil(scene) { scene.nodes().any { it.texts().any { t -> text in t } } }
                    val node = scene.nodes().firstOrNull { it.texts().any { t -> text in t } } ?: error("No element on this screen holds '$text'")
                    val center = node.boundsInRoot.center
                    scene.sendPointerEvent(PointerEventType.Press, center)
                    scene.sendPointerEvent(PointerEventType.Release, center)
                }
                "restart" -> {
                    scene.close()
                    activity.pause().stop().destroy()
                    activity = Robolectric.buildActivity(MainActivity::class.java).setup()
                    scene = scene(activity.get())
                }
                "type" -> {
                    settleUntil(scene) { scene.nodes().any { SemanticsActions.SetText in it.config } }
                    val fields = scene.nodes().filter { SemanticsActions.SetText in it.config }
                    val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
                        ?: fields.firstOrNull() ?: error("No text field on this screen")
                    field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                }
                "wait" -> ShadowLooper.idleMainLooper(text.toLong(), TimeUnit.SECONDS)
                else -> error("Unknown step '$step': use tap:<text>, type:<text>, wait:<seconds> or restart")
            }
            show(scene)
        }
        scene.close()
    }

    private fun scene(activity: MainActivity) = ImageComposeScene(1080, 2400, Density(2.625f)) { activity.content?.invoke() }

    /**
     * Lets the app and its animations settle, the main looper's clock moving with the frames so that
     * delayed work fires, then writes the screen and lists the texts on it.
     */
    private fun show(scene: ImageComposeScene) {
        repeat(60) { frame(scene) }
        val file = File("target/run/screen-$screen.png").apply { parentFile.mkdirs() }
        file.writeBytes(scene.render(time).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        println("Screen $screen: $file, texts: ${scene.nodes().flatMap { it.texts() }}")
        screen++
    }

    /** The app draws its frame before a custom tab that it opened hands it the redirect, as a real browser's delay lets it. */
    private fun frame(scene: ImageComposeScene) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        scene.render(time)
        returnFromBrowser()
        time += 50_000_000L
    }

    /** Network answers may take a while: lets the app run on until [shown] holds, 20 s at most. */
    private fun settleUntil(scene: ImageComposeScene, shown: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!shown() && System.currentTimeMillis() < end) frame(scene)
    }

    /**
     * A custom tab that the app opened puts the browser in front; the app comes back when it closes,
     * with the link that the browser handed to the app (an OAuth redirect), if any.
     */
    private fun returnFromBrowser() {
        if (CustomTabsIntent.launchedUrls.size == tabsOpened) return
        tabsOpened = CustomTabsIntent.launchedUrls.size
        activity.pause()
        val redirect = shadowOf(activity.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
        // -Dapp.oauth=cancel: the user closes the browser before it hands the app the redirect.
        if (redirect != null && System.getProperty("app.oauth") != "cancel") {
            println("Browser hands the app: ${redirect.data}")
            activity.newIntent(redirect)
        }
        activity.resume()
    }

    private fun ImageComposeScene.nodes(): List<SemanticsNode> =
        semanticsOwners.flatMap { generateSequence(listOf(it.rootSemanticsNode)) { level -> level.flatMap { node -> node.children }.ifEmpty { null } }.flatten() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    companion object {
        private val cdn = ThemeCdnServer()
        private val homeserver = HomeserverStandIn()
        private val bugReportServer = BugReportStandIn()
        private var homeserverUrl = ""
        private const val USER_ID = "@alice:default-domain.example"
        private const val PASSWORD = "correct-horse"

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("robolectric.logging", "stdout")
            // The CDN serves the bundled themes and the run's own (run/themes: a private provider's).
            val themes = File("target/run-themes").apply { deleteRecursively() }
            File("src/main/assets/themes").copyRecursively(themes)
            File("run/themes").copyRecursively(themes)
            System.setProperty("theme.cdn.baseUrl", cdn.start(themes))
            // -Dapp.oauth: the homeserver offers OAuth sign-in, whose page signs the user in.
            // -Dapp.oauth=cancel: the user closes the browser before the redirect.
            // -Dapp.webRegistration: it offers no password login either, so accounts are made on its web page.
            homeserverUrl = homeserver.start(
                oAuthUser = USER_ID.takeIf { System.getProperty("app.oauth") != null },
                passwordLogin = System.getProperty("app.webRegistration") == null,
            )
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
            // Plain-HTTP requests to other hosts (such as http://private-provider.example) go to the
            // homeserver stand-in, as to a proxy; those to 127.0.0.1 go straight.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", homeserverUrl.substringAfterLast(':'))
            homeserver.register(USER_ID, PASSWORD)
            println("Homeserver stand-in user: ${USER_ID.removePrefix("@").substringBefore(':')} ($USER_ID), password: $PASSWORD")
            println("Theme CDN stand-in: ${System.getProperty("theme.cdn.baseUrl")}, homeserver stand-in: $homeserverUrl")
            System.setProperty("bugreport.url", bugReportServer.start())
            println("Bug-report stand-in: ${System.getProperty("bugreport.url")}")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            cdn.stop()
            homeserver.stop()
            println("Bug reports received: ${bugReportServer.reports}")
            bugReportServer.stop()
        }
    }
}
