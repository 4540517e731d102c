package io.element.android.features.login.impl

import homeserver.HomeserverStandIn
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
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
    private var started: StartedApp? = null

    private fun start() = StartedApp().also { started = it }

    @After
    fun close() {
        started?.close()
    }

    @Test
    fun `a new user signs in from the start with a password, after a wrong one, and the next start shows the logged-in flow`() {
        val app = start()
        assertTrue(app.texts().containsAll(listOf("Welcome", "Public", "Private", "Report a problem")))
        app.tap("Public")
        assertTrue(app.texts().containsAll(listOf(DomainThemeManager.DEFAULT_DOMAIN, "Continue", "Change account provider")))
        app.tap("Continue")
        app.type("alice")
        app.tap("Password")
        app.type("wrong")
        app.tap("Continue")
        assertTrue("Invalid username or password" in app.texts())
        assertTrue(app.flow is NotLoggedInFlowNode)

        app.tap("OK")
        app.tap("Password")
        app.type(PASSWORD)
        app.tap("Continue")
        app.texts()
        assertTrue(app.flow is LoggedInFlowNode)
        val session = File(RuntimeEnvironment.getApplication().filesDir, FileSessionStore.FILE_NAME).readText()
        assertTrue(session, session.contains("\"userId\":\"$USER_ID\"") && Regex("\"accessToken\":\"[^\"]+\"").containsMatchIn(session))

        app.restart()
        app.texts()
        assertTrue(app.flow is LoggedInFlowNode)
    }

    @Test
    fun `an unreachable provider shows the error, and Continue is offered again once it is dismissed`() {
        System.setProperty("login.defaultHomeserverUrl", stoppedServerUrl)
        try {
            val app = start()
            app.tap("Public")
            app.tap("Continue")
            assertTrue(app.texts().any { "Cannot reach $stoppedServerUrl" in it })
            app.tap("OK")
            app.tap("Continue")
            assertTrue(app.texts().any { "Cannot reach $stoppedServerUrl" in it })
        } finally {
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
        }
    }

    @Test
    fun `changing the account provider selects its domain's theme, and Back on the confirm screen restores the default one`() {
        val app = start()
        app.tap("Public")
        app.tap("Change account provider")
        app.type(PRIVATE_PROVIDER)
        app.tap("Continue")
        assertTrue(app.texts().containsAll(listOf("private-provider.example", "Change account provider")))
        assertEquals("private-provider.example", DomainThemeManager.currentSelectedDomain)
        app.tap("Back")
        assertTrue("Welcome" in app.texts())
        assertEquals(DomainThemeManager.DEFAULT_DOMAIN, DomainThemeManager.currentSelectedDomain)
    }

    @Test
    fun `the direct private flow shows the domain's security banner, Decline returns to onboarding, Accept goes on to the password`() {
        val app = start()
        app.tap("Private")
        app.type(PRIVATE_PROVIDER)
        app.tap("Continue")
        assertTrue(app.texts().containsAll(listOf("Private provider", "Accept", "Decline")))
        app.tap("Decline")
        assertTrue("Welcome" in app.texts())
        app.tap("Private")
        app.type(PRIVATE_PROVIDER)
        app.tap("Continue")
        app.tap("Accept")
        assertTrue(app.texts().containsAll(listOf("private-provider.example", "User name", "Password")))
        // Back in the direct flow resets the theme and returns to onboarding.
        app.tap("Back")
        assertTrue("Welcome" in app.texts())
        assertEquals(DomainThemeManager.DEFAULT_DOMAIN, DomainThemeManager.currentSelectedDomain)
    }

    @Test
    fun `an empty or unreachable provider address is reported and the search stays open`() {
        val app = start()
        app.tap("Private")
        app.tap("Continue")
        assertTrue("Enter the address of your account provider." in app.texts())
        app.tap("OK")
        app.type(stoppedServerUrl)
        app.tap("Continue")
        assertTrue(app.texts().any { "Cannot reach $stoppedServerUrl" in it })
        app.tap("OK")
        assertTrue("Find your account provider" in app.texts())
    }

    @Test
    fun `signing in again replaces the user's stored session, which the sessions flow then shows as the latest`() = runBlocking {
        val store = FileSessionStore(RuntimeEnvironment.getApplication().filesDir)
        store.addSession(SessionData(USER_ID, homeserverUrl, "a", accessToken = "first"))
        store.addSession(SessionData("@bob:default-domain.example", homeserverUrl, "b", accessToken = "bob"))
        store.addSession(SessionData(USER_ID, homeserverUrl, "c", accessToken = "second"))
        assertEquals(
            listOf("@bob:default-domain.example" to "bob", USER_ID to "second"),
            store.sessionsFlow().first().map { it.userId to it.accessToken },
        )
    }

    companion object {
        private const val USER_ID = "@alice:default-domain.example"
        private const val PASSWORD = "correct-horse"
        private const val PRIVATE_PROVIDER = "http://private-provider.example"
        private val cdn = ThemeCdnServer()
        private val homeserver = HomeserverStandIn()
        private var homeserverUrl = ""
        private var stoppedServerUrl = ""

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The bundled themes and the private provider's of the run command, whose host the
            // homeserver stand-in answers for as a proxy.
            val themes = File("target/login-test-themes").apply { deleteRecursively() }
            File("src/main/assets/themes").copyRecursively(themes)
            File("run/themes").copyRecursively(themes)
            System.setProperty("theme.cdn.baseUrl", cdn.start(themes))
            homeserverUrl = homeserver.start()
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", homeserverUrl.substringAfterLast(':'))
            homeserver.register(USER_ID, PASSWORD)
            System.setProperty("login.defaultHomeserverUrl", homeserverUrl)
            stoppedServerUrl = HomeserverStandIn().run { start().also { stop() } }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("login.defaultHomeserverUrl")
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            System.clearProperty("theme.cdn.baseUrl")
            cdn.stop()
            homeserver.stop()
        }
    }
}
