/*
 * Drives the app's login journey end to end under Robolectric. Each test starts the app through
 * StartedApp, taps and types by visible text, and asserts on three things: the texts shown, the
 * root's current flow node and DomainThemeManager's selected domain. Class-wide setup starts a
 * ThemeCdnServer and a HomeserverStandIn, routes HTTP through the homeserver as a proxy and points
 * the default homeserver at it through system properties. Tests that need another provider set
 * those properties before starting the app and restore them in finally, so later tests see the
 * shared homeserver again.
 */
package io.element.android.features.login.impl

import androidx.browser.customtabs.CustomTabsIntent
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.children
import com.bumble.appyx.navmodel.backstack.operation.push
import homeserver.HomeserverStandIn
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.stubs.themecdn.ThemeCdnServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    /**
     * The app started through start in the current test, or null if the test never called it.
     */
    private var started: StartedApp? = null

    /**
     * Records the app as it starts, so close releases it even when an assertion fails before the
     * test ends.
     */
    private fun start() = StartedApp().also { started = it }

    @After
    fun close() {
        // Only an app started through start is closed here; a StartedApp built directly must be
        // closed by its own test, as the OAuth test does.
        started?.close()
    }

    @Test
    fun `a new user signs in from the start with a password, after a wrong one, and the next start shows the logged-in flow`() {
        val app = start()
        // The first screen is onboarding, with both entry points and the problem-report link.
        assertTrue(app.shows("Welcome", "Public", "Private", "Report a problem"))
        app.tap("Public")
        // Public leads to the confirm screen of the default domain's provider.
        assertTrue(app.shows(DomainThemeManager.DEFAULT_DOMAIN, "Continue", "Change account provider"))
        app.tap("Continue")
        app.type("alice")
        // Tapping the field focuses it, so type writes the password there instead of into the
        // first text field, the user name.
        app.tap("Password")
        app.type("wrong")
        app.tap("Continue")
        // A rejected password keeps the user in the not-logged-in flow with an error dialog.
        assertTrue(app.shows("Invalid username or password"))
        assertTrue(app.flow is NotLoggedInFlowNode)

        // The dialog must be dismissed before the password field can be tapped again.
        app.tap("OK")
        app.tap("Password")
        app.type(PASSWORD)
        app.tap("Continue")
        // until is used because signing in takes several network round trips.
        assertTrue(app.until { app.flow is LoggedInFlowNode })
        val session = File(RuntimeEnvironment.getApplication().filesDir, FileSessionStore.FILE_NAME).readText()
        // The session text is the assertion message, so a failure shows what was stored; the token
        // only has to be non-empty.
        assertTrue(session, session.contains("\"userId\":\"$USER_ID\"") && Regex("\"accessToken\":\"[^\"]+\"").containsMatchIn(session))

        // A fresh activity reads the stored session and goes straight to the logged-in flow, with
        // no login screens.
        app.restart()
        assertTrue(app.until { app.flow is LoggedInFlowNode })
    }

    @Test
    fun `an unreachable provider shows the error, and Continue is offered again once it is dismissed`() {
        // Nothing listens at this URL, so every connection to it is refused.
        System.setProperty("login.defaultHomeserverUrl", stoppedServerUrl)
        try {
            val app = start()
            app.tap("Public")
            app.tap("Continue")
            assertTrue(app.shows("Cannot reach $stoppedServerUrl"))
            app.tap("OK")
            app.tap("Continue")
            // The same error a second time shows that Continue stays usable and retries after the
            // dialog is dismissed.
            assertTrue(app.shows("Cannot reach $stoppedServerUrl"))
        } finally {
            // Restores the shared homeserver for the tests that run after this one.
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
        }
    }

    @Test
    fun `changing the account provider selects its domain's theme, and Back on the confirm screen restores the default one with its provider`() {
        val app = start()
        app.tap("Public")
        app.tap("Change account provider")
        // The typed URL's host becomes the provider's domain, both on screen and as the selected
        // theme domain.
        app.type(PRIVATE_PROVIDER)
        app.tap("Continue")
        assertTrue(app.shows("private-provider.example", "Change account provider"))
        assertEquals("private-provider.example", DomainThemeManager.currentSelectedDomain)
        // Back from this confirm screen goes to onboarding and also resets the theme and provider
        // to the default.
        app.tap("Back")
        assertTrue(app.shows("Welcome"))
        assertEquals(DomainThemeManager.DEFAULT_DOMAIN, DomainThemeManager.currentSelectedDomain)
        app.tap("Public")
        // The next Public confirms the default provider again, not the one chosen before.
        assertTrue(app.shows("You are about to sign in to", DomainThemeManager.DEFAULT_DOMAIN))
    }

    @Test
    fun `going back from a changed provider's search selects the default provider again, which goes on to its password without a banner`() {
        val app = start()
        app.tap("Public")
        app.tap("Change account provider")
        app.type(PRIVATE_PROVIDER)
        app.tap("Continue")
        assertTrue(app.shows("private-provider.example", "Change account provider"))
        // Opening the search from a changed provider and leaving it with Back falls back to the
        // default provider's confirm screen.
        app.tap("Change account provider")
        assertTrue(app.shows("Find your account provider"))
        app.tap("Back")
        assertTrue(app.shows("You are about to sign in to", DomainThemeManager.DEFAULT_DOMAIN))
        app.tap("Continue")
        // The default provider reaches its user name and password fields with no security banner
        // in between.
        assertTrue(app.shows(DomainThemeManager.DEFAULT_DOMAIN, "User name", "Password"))
    }

    @Test
    fun `the direct private flow shows the domain's security banner, Decline returns to the default provider, Accept goes on to the password`() {
        val app = start()
        app.tap("Private")
        app.type(PRIVATE_PROVIDER)
        app.tap("Continue")
        // In the direct private flow the provider's security banner comes before any password
        // screen.
        assertTrue(app.shows("Private provider", "Accept", "Decline"))
        // Decline cancels the direct flow: the default provider in the default theme again.
        app.tap("Decline")
        app.tap("Public")
        assertTrue(app.shows("You are about to sign in to", DomainThemeManager.DEFAULT_DOMAIN))
        assertEquals(DomainThemeManager.DEFAULT_DOMAIN, DomainThemeManager.currentSelectedDomain)
        // Back from the confirm screen returns to onboarding, where the direct flow is started
        // again to test Accept.
        app.tap("Back")
        app.tap("Private")
        app.type(PRIVATE_PROVIDER)
        app.tap("Continue")
        app.tap("Accept")
        assertTrue(app.shows("private-provider.example", "User name", "Password"))
        // Back in the direct flow resets the theme and returns to onboarding.
        app.tap("Back")
        assertTrue(app.shows("Welcome"))
        assertEquals(DomainThemeManager.DEFAULT_DOMAIN, DomainThemeManager.currentSelectedDomain)
    }

    @Test
    fun `choosing a provider selects it with its domain's theme, and its login mode goes on through the banner to the password`() {
        // The default provider's URL is the private provider, but its entry is labelled by host
        // until it is picked.
        val app = startWithDefaultProvider(PRIVATE_PROVIDER, LoginFlowNode.NavTarget.ChooseAccountProvider)
        app.tap("private-provider.example")
        // Picking the entry selects the domain's theme at once, before the banner is answered.
        assertTrue(app.shows("Private provider", "Accept", "Decline"))
        assertEquals("private-provider.example", DomainThemeManager.currentSelectedDomain)
        app.tap("Accept")
        assertTrue(app.shows("private-provider.example", "User name", "Password"))
    }

    @Test
    fun `changing to a listed provider selects it with its domain's theme and returns to the confirm screen`() {
        val app = startWithDefaultProvider(PRIVATE_PROVIDER, LoginFlowNode.NavTarget.ChangeAccountProvider)
        // The list holds the default provider, shown by its host, next to the Other entry.
        assertTrue(app.shows("Change account provider", "Other"))
        app.tap("private-provider.example")
        // A listed provider goes back to the confirm screen rather than straight to the password.
        assertTrue(app.shows("You are about to sign in to", "private-provider.example"))
        assertEquals("private-provider.example", DomainThemeManager.currentSelectedDomain)
    }

    @Test
    fun `an empty or unreachable provider address is reported and the search stays open`() {
        val app = start()
        app.tap("Private")
        // Continue with nothing typed is refused with a prompt instead of a connection attempt.
        app.tap("Continue")
        assertTrue(app.shows("Enter the address of your account provider."))
        app.tap("OK")
        // After the prompt is dismissed the search is still open, so the next text goes into its
        // field.
        app.type(stoppedServerUrl)
        app.tap("Continue")
        assertTrue(app.shows("Cannot reach $stoppedServerUrl"))
        app.tap("OK")
        // The search stays open after the connection error, ready for another address.
        assertTrue(app.shows("Find your account provider"))
    }

    @Test
    fun `a provider that offers OAuth signs the user in through the browser's redirect, and closing the browser before it stays on the confirm screen`() {
        // A HomeserverStandIn started with oAuthUser offers OAuth and signs in as that user.
        val oAuthHomeserver = HomeserverStandIn()
        System.setProperty("login.defaultHomeserverUrl", oAuthHomeserver.start(oAuthUser = USER_ID))
        try {
            // launchedUrls is shared for the whole run, so only launches after this count are
            // looked at.
            val tabsOpened = CustomTabsIntent.launchedUrls.size
            // This app closes the browser without handing back the redirect, as a user who gives
            // up would.
            val cancelled = StartedApp(closeBrowserBeforeRedirect = true)
            cancelled.tap("Public")
            cancelled.tap("Continue")
            assertTrue(cancelled.until { CustomTabsIntent.launchedUrls.size > tabsOpened })
            // The tab opens the provider's authorize endpoint under the default homeserver URL.
            assertTrue(CustomTabsIntent.launchedUrls.last().startsWith(System.getProperty("login.defaultHomeserverUrl") + "/oauth/authorize"))
            // With no redirect the confirm screen stays and no session is created.
            assertTrue(cancelled.shows("Change account provider"))
            assertTrue(cancelled.flow is NotLoggedInFlowNode)
            // Closed here, not by close, because it was built without start.
            cancelled.close()

            // The second app gets the redirect back from the browser and completes the sign-in.
            val app = start()
            app.tap("Public")
            app.tap("Continue")
            assertTrue(app.until { app.flow is LoggedInFlowNode })
        } finally {
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
            oAuthHomeserver.stop()
        }
    }

    @Test
    fun `OAuth sign-in through the direct private flow's banner reaches the logged-in flow`() {
        val oAuthHomeserver = HomeserverStandIn()
        // The proxy port, not the default homeserver, is switched, so requests to the private
        // provider's host reach the OAuth homeserver; a URL ending in :8448 gives the port 8448.
        System.setProperty("http.proxyPort", oAuthHomeserver.start(oAuthUser = USER_ID).substringAfterLast(':'))
        try {
            val app = start()
            app.tap("Private")
            app.type(PRIVATE_PROVIDER)
            app.tap("Continue")
            app.tap("Accept")
            assertTrue(app.until { app.flow is LoggedInFlowNode })
        } finally {
            // Sends proxied requests to the shared homeserver again.
            System.setProperty("http.proxyPort", homeserverUrl.substringAfterLast(':'))
            oAuthHomeserver.stop()
        }
    }

    @Test
    fun `a provider that offers no sign-in of the app's kinds opens its own web page once to create an account there`() {
        val registrationHomeserver = HomeserverStandIn()
        // With password login off, start returns the URL that is used both as homeserver and as
        // the registration page that the app is expected to open.
        val registrationPage = registrationHomeserver.start(passwordLogin = false)
        System.setProperty("login.defaultHomeserverUrl", registrationPage)
        try {
            val tabsOpened = CustomTabsIntent.launchedUrls.size
            val app = start()
            app.tap("Public")
            app.tap("Continue")
            // The page is opened in a custom tab and its URL is also shown on screen.
            assertTrue(app.until { CustomTabsIntent.launchedUrls.size > tabsOpened } && app.shows(registrationPage))
            // Exactly one tab is opened, and it is the registration page.
            assertEquals(listOf(registrationPage), CustomTabsIntent.launchedUrls.drop(tabsOpened))
        } finally {
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
            registrationHomeserver.stop()
        }
    }

    @Test
    fun `the QR-code login flow's own graph builds its scan screen and its error screen`() {
        val app = startWithDefaultProvider(homeserverUrl, LoginFlowNode.NavTarget.QrCode)
        // The not-logged-in flow has a single child, the login flow that owns the backstack.
        val loginFlow = (app.flow as NotLoggedInFlowNode).children().single() as LoginFlowNode
        // The QR-code flow is attached after the push has been handled, so its arrival is awaited.
        assertTrue(app.until { loginFlow.children().any { it is QrCodeLoginFlowNode } })
        val qrCodeFlow = loginFlow.children().filterIsInstance<QrCodeLoginFlowNode>().single()
        // The QR-code flow starts on its scan screen.
        assertTrue(qrCodeFlow.children().single() is QrCodeScanNode)
        // The error screen is not on the backstack, so its factory is fetched from the QR-code
        // flow's own bindings and built directly.
        val errorFactory = qrCodeFlow.bindings<NodeFactoriesBindings>().nodeFactories()[QrCodeErrorNode::class]
        assertTrue(errorFactory?.create(BuildContext.root(null), emptyList()) is QrCodeErrorNode)
    }

    @Test
    fun `signing in again replaces the user's stored session, which the sessions flow then shows as the latest`() = runBlocking {
        // Works on the session store alone, without starting the app.
        val store = FileSessionStore(RuntimeEnvironment.getApplication().filesDir)
        // The two entries for the same user differ in their third argument and in their tokens.
        store.addSession(SessionData(USER_ID, homeserverUrl, "a", accessToken = "first"))
        store.addSession(SessionData("@bob:default-domain.example", homeserverUrl, "b", accessToken = "bob"))
        store.addSession(SessionData(USER_ID, homeserverUrl, "c", accessToken = "second"))
        // The user's first entry is dropped and the second is placed after the other user's, so
        // the replaced session counts as the latest.
        assertEquals(
            listOf("@bob:default-domain.example" to "bob", USER_ID to "second"),
            store.sessionsFlow().first().map { it.userId to it.accessToken },
        )
    }

    /**
     * Starts the app with the default account provider at [url] and shows [target] over onboarding;
     * the provider keeps the default domain's title until it is picked.
     */
    private fun startWithDefaultProvider(url: String, target: LoginFlowNode.NavTarget): StartedApp {
        // Set only while the app starts and restored in finally, so later starts use the shared
        // homeserver again.
        System.setProperty("login.defaultHomeserverUrl", url)
        try {
            val app = start()
            // Waits for onboarding so the login flow exists before a target is pushed onto its
            // backstack.
            assertTrue(app.shows("Welcome"))
            ((app.flow as NotLoggedInFlowNode).children().single() as LoginFlowNode).backstack.push(target)
            // Returning from inside try still runs finally, so the property is restored before the
            // app is used.
            return app
        } finally {
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
        }
    }

    companion object {
        /**
         * Registered with PASSWORD on the shared homeserver in startServers.
         */
        private const val USER_ID = "@alice:default-domain.example"
        private const val PASSWORD = "correct-horse"
        private const val PRIVATE_PROVIDER = "http://private-provider.example"
        private val cdn = ThemeCdnServer()
        private val homeserver = HomeserverStandIn()
        /**
         * Set by startServers and read by every test; empty until then.
         */
        private var homeserverUrl = ""
        /**
         * The URL of a homeserver started and stopped at once, so nothing listens there.
         */
        private var stoppedServerUrl = ""

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The bundled themes and the private provider's of the run command, whose host the
            // homeserver stand-in answers for as a proxy.
            val themes = File("target/login-test-themes").apply { deleteRecursively() }
            File("src/main/assets/themes").copyRecursively(themes)
            // This second copy also fails if a file here has the same path as a bundled theme
            // file.
            File("run/themes").copyRecursively(themes)
            // The CDN serves the merged theme directory, and its URL becomes the theme base URL.
            System.setProperty("theme.cdn.baseUrl", cdn.start(themes))
            homeserverUrl = homeserver.start()
            System.setProperty("http.proxyHost", "127.0.0.1")
            // With this proxy, requests to any host, such as the private provider, are answered by
            // the homeserver; the port is taken from after the last colon of its URL.
            System.setProperty("http.proxyPort", homeserverUrl.substringAfterLast(':'))
            homeserver.register(USER_ID, PASSWORD)
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
            // Starting and stopping a second homeserver leaves a valid URL with no listener behind
            // it.
            stoppedServerUrl = HomeserverStandIn().run { start().also { stop() } }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Clears every property set in startServers, so other test classes in the same JVM
            // don't inherit them.
            System.clearProperty("login.defaultHomeserverUrl")
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            System.clearProperty("theme.cdn.baseUrl")
            cdn.stop()
            homeserver.stop()
        }
    }
}
