/*
 * Exercises DefaultEnterpriseService against themes published through ThemeCdnFixture.
 * DomainThemeManager holds the global state the service writes: the selected domain, cached
 * themes, readiness and custom colours. Connecting to a homeserver takes the theme domain from the
 * URL's host, downloads that theme when it is missing and schedules a CDN check. The tests read
 * the outcome through the service and DomainThemeManager. runDomainChangeDebounce is called
 * wherever the theme version changes only after the debounced domain change. The service is one
 * instance per app graph, which the last tests rely on.
 */
package io.element.android.features.enterprise.impl

import androidx.compose.ui.graphics.Color
import dev.zacsweers.metro.createGraphFactory
import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.compound.tokens.generated.compoundColorsDark
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.features.enterprise.api.BugReportUrl
import io.element.android.libraries.designsystem.colors.gradientColorsProvider
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.x.di.AppGraph
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.DomainThemeManager.DEFAULT_DOMAIN
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig
import io.nordetor.android.libraries.theme.colorsJson
import io.nordetor.android.libraries.theme.runDomainChangeDebounce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultEnterpriseServiceTest {
    @get:Rule
    val cdn = ThemeCdnFixture()

    /**
     * A getter, so each read sees the current global selection.
     */
    private val selectedDomain get() = DomainThemeManager.getCurrentSelectedDomain()

    @Test
    fun `connecting to a homeserver selects its theme domain and schedules one CDN check`() = runBlocking {
        cdn.publishTheme("acme.test")
        val service = cdn.service()
        // Read before connecting, so the later comparison shows that the version went up.
        val version = service.getThemeVersion()

        // The path on the URL does not matter; the domain comes from the host.
        assertTrue(service.isAllowedToConnectToHomeserver("https://acme.test/_matrix"))
        assertEquals("acme.test", selectedDomain)
        assertTrue(DomainThemeManager.themeEngineReady.value)
        // The fixture logs each request, which shows that the first connection downloaded the
        // theme.
        assertTrue("GET /acme.test/theme.json" in cdn.requests)
        // Connecting again finds the theme cached and schedules the check
        service.isAllowedToConnectToHomeserver("https://acme.test")
        // The key set holds exactly one domain, so connecting twice does not add a second check.
        assertEquals(setOf("acme.test"), service.scheduledCdnChecks.keys)
        assertTrue(service.scheduledCdnChecks.getValue("acme.test").isActive)
        runDomainChangeDebounce()
        assertTrue(service.getThemeVersion() > version)
    }

    @Test
    fun `reset selects the default domain and drops other themes from memory`() = runBlocking {
        cdn.publishTheme("acme.test")
        // The default domain gets its own theme, version 2.0, so the version read after the reset
        // shows which theme was loaded.
        cdn.publishTheme(DEFAULT_DOMAIN, version = "2.0")
        val service = cdn.service()
        service.isAllowedToConnectToHomeserver("https://acme.test")

        service.resetToDefaultTheme()

        assertEquals(DEFAULT_DOMAIN, selectedDomain)
        // Null means the other domain's theme was dropped from memory.
        assertNull(DomainThemeManager.getCurrentThemeForDomain("acme.test"))
        assertEquals("2.0", (service.getCurrentTheme() as EnterpriseThemeConfig).version)
    }

    @Test
    fun `palettes apply compound overrides, then the colour set, and record custom colours`() = runBlocking {
        // In the light palette, textPrimary is red in the colour set and blue in the overrides.
        // The dark palette gets only an override for textActionPrimary.
        cdn.publishTheme(
            "acme.test",
            light = colorsJson("#101010", "textPrimary" to "#FF0000", extraSections = ""","customColors":{"messageFromMeBackground":"#00FF00"}"""),
            extra = ""","compoundOverrides":{"light":{"textPrimary":"#0000FF","textActionPrimary":"#123456"},"dark":{"textActionPrimary":"#654321"}}""",
        )
        val service = cdn.service()
        service.isAllowedToConnectToHomeserver("https://acme.test")

        val light = service.semanticColorsLight()
        val dark = service.semanticColorsDark()

        // Worked: the override first sets textPrimary to 0000FF, then the colour set sets it to
        // FF0000, so red remains. textActionPrimary comes from the override alone.
        assertEquals(Color(0xFFFF0000), light.textPrimary)
        assertEquals(Color(0xFF123456), light.textActionPrimary)
        assertEquals(Color(0xFF101010), light.bgCanvasDefault)
        // A colour that neither the overrides nor the colour set name keeps its compound base
        // value.
        assertEquals(compoundColorsLight.gradientActionStop1, light.gradientActionStop1)
        assertEquals(Color(0xFF654321), dark.textActionPrimary)
        // No dark colour set is published, so dark textPrimary stays at the compound dark value.
        assertEquals(compoundColorsDark.textPrimary, dark.textPrimary)
        assertEquals("#00FF00", DomainThemeManager.getCustomColors(isLight = true)?.messageFromMeBackground)
        // The flow's first value pairs the same two palettes that were read directly.
        assertEquals(SemanticColorsLightDark(light, dark), service.semanticColorsFlow(null).first())
        // A colour that does not parse leaves its palette at the base colours.
        cdn.publishTheme("broken.test", dark = colorsJson("#101010", "textPrimary" to "not a colour"))
        service.isAllowedToConnectToHomeserver("https://broken.test")
        // bgCanvasDefault was valid in the broken set, yet it falls back too, so one bad colour
        // discards the whole colour set.
        assertEquals(compoundColorsDark.bgCanvasDefault, service.semanticColorsDark().bgCanvasDefault)
    }

    @Test
    fun `the UI gets the current theme, its light and dark assets and the theme version`() = runBlocking {
        cdn.publishTheme("acme.test", version = "3.1", extra = cdn.assetsSection("acme.test", "logo", "light-logo", "dark-logo"))
        val service = cdn.service()
        // Running the debounce before reading the version settles any change left over from
        // building the service.
        runDomainChangeDebounce()
        val version = service.getThemeVersionFlow().value

        service.isAllowedToConnectToHomeserver("https://acme.test")

        assertEquals("3.1", (service.getCurrentTheme() as EnterpriseThemeConfig).version)
        // readText runs only on a found file. A missing asset gives null and fails the comparison.
        assertEquals("light-logo", service.getAssetFile("logo", isDark = false)?.readText())
        assertEquals("dark-logo", service.getAssetFile("logo", isDark = true)?.readText())
        runDomainChangeDebounce()
        assertEquals(service.getThemeVersion(), service.getThemeVersionFlow().value)
        assertTrue(service.getThemeVersionFlow().value > version)
    }

    @Test
    fun `push gateways follow the selected domain and bug reports use the default URL`() = runBlocking {
        cdn.publishTheme("acme.test")
        val service = cdn.service()
        service.isAllowedToConnectToHomeserver("https://acme.test")

        // Both gateways are built from the selected domain's host.
        assertEquals("https://sygnal.acme.test/_matrix/push/v1/notify", service.firebasePushGateway())
        assertEquals("https://sygnal.acme.test/_matrix/push/v1/notify", service.unifiedPushDefaultPushGateway())
        assertEquals(BugReportUrl.UseDefault, service.bugReportUrlFlow(null).first())
    }

    @Test
    fun `the service starts on the latest session's homeserver and sets the gradient provider`() {
        // The expected domain is the second session's homeserver host, with the scheme and the
        // trailing slash removed.
        cdn.storeSessions(
            SessionData("@old:old.test", "https://old.test", ""),
            SessionData("@me:corp.test", "https://matrix.corp.test/", ""),
        )
        val service = cdn.service()

        assertEquals("matrix.corp.test", selectedDomain)
        // Building the service sets the global gradient provider to point at it.
        assertSame(service, gradientColorsProvider?.enterpriseService)
    }

    @Test
    fun `the first domain is the default without sessions and a selected domain is kept`() {
        cdn.service()
        assertEquals(DEFAULT_DOMAIN, selectedDomain)

        // The domain is set before any session is stored, and the service built from the new graph
        // keeps it instead of taking the session's host.
        DomainThemeManager.currentSelectedDomain = "kept.test"
        cdn.storeSessions(SessionData("@me:corp.test", "https://corp.test", ""))
        // The app's graph builds its service once: a later instance comes from a second graph.
        createGraphFactory<AppGraph.Factory>().create(cdn.context).enterpriseService()
        assertEquals("kept.test", selectedDomain)
    }

    @Test
    fun `a failed theme download keeps the previous domain only for a logged-in user`() = runBlocking {
        val service = cdn.service()
        DomainThemeManager.currentSelectedDomain = "previous.test"
        // No theme was published for this domain, so the download fails. With no stored session
        // the selection falls back to the default domain.
        service.isAllowedToConnectToHomeserver("https://missing.test")
        assertEquals(DEFAULT_DOMAIN, selectedDomain)

        // A stored session makes the same failure keep the previous domain and still allow the
        // connection.
        cdn.storeSessions(SessionData("@me:previous.test", "https://previous.test", ""))
        DomainThemeManager.currentSelectedDomain = "previous.test"
        assertTrue(service.isAllowedToConnectToHomeserver("https://missing.test"))
        assertEquals("previous.test", selectedDomain)
    }

    @Test
    fun `the service is one per app, so a domain switch cancels the check another lookup scheduled`() = runBlocking {
        cdn.publishTheme("acme.test")
        cdn.publishTheme("beta.test")
        val first = cdn.service()
        // The first connection downloads the theme and the second schedules its check.
        repeat(2) { first.isAllowedToConnectToHomeserver("https://acme.test") }
        val acmeCheck = first.scheduledCdnChecks.getValue("acme.test")

        val second = cdn.service()
        repeat(2) { second.isAllowedToConnectToHomeserver("https://beta.test") }

        assertSame(first, second)
        // Selecting the other domain through the same instance cancels the first domain's check
        // and leaves only the new one.
        assertTrue(acmeCheck.isCancelled)
        assertEquals(setOf("beta.test"), second.scheduledCdnChecks.keys)
    }

    @Test
    fun `the polling job checks every four hours after ten minutes and stops once another domain is selected`() = runTest {
        cdn.publishTheme("acme.test")
        val service = cdn.service()
        // runBlocking inside the test body runs the setup connection to completion before polling
        // starts.
        runBlocking { service.isAllowedToConnectToHomeserver("https://acme.test") }
        val theme = DomainThemeManager.getCurrentThemeForDomain("acme.test")!!
        // Launched in the test scope, so the job's delays use virtual time.
        val poll = launch { pollThemeFromCdn("acme.test", theme, service) }
        // Registered under its domain so the test can check that the job removes its own entry
        // when it stops.
        service.scheduledCdnChecks["acme.test"] = poll
        launch {
            // The selection changes at 11 minutes, after the first check at 10 minutes and before
            // the next one.
            delay(11 * 60 * 1000L)
            DomainThemeManager.currentSelectedDomain = "beta.test"
        }
        poll.join()

        // Worked: the first check runs at 600,000 ms and the next at 600,000 + 14,400,000 =
        // 15,000,000 ms. That check finds another domain selected and ends the job, so the clock
        // stops there.
        assertEquals(10 * 60 * 1000L + 4 * 60 * 60 * 1000L, currentTime)
        assertFalse(service.scheduledCdnChecks.containsKey("acme.test"))
    }
}
