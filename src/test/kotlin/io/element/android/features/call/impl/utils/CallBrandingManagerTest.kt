/*
 * Checks the JavaScript that CallBrandingManager evaluates in a call WebView, with themes
 * published through ThemeCdnFixture. brandingManager first connects to the domain's homeserver,
 * which selects that domain's theme, and only then builds the manager. Results are read from the
 * Robolectric WebView shadow's last evaluated script, which stays null when nothing was evaluated.
 */
package io.element.android.features.call.impl.utils

import android.util.Base64
import android.webkit.WebView
import io.element.android.features.enterprise.impl.ThemeCdnFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallBrandingManagerTest {
    @get:Rule
    val cdn = ThemeCdnFixture()

    /**
     * The URL's widgetId query parameter is what the tests later expect to see in the posted
     * script.
     */
    private fun callPage(url: String) = WebView(cdn.context).apply { loadUrl(url) }

    private fun brandingManager(domain: String) = runBlocking {
        val service = cdn.service()
        // Only the side effect matters here, namely selecting the domain and loading its theme.
        // The returned permission is ignored.
        service.isAllowedToConnectToHomeserver("https://$domain")
        CallBrandingManager(service)
    }

    @Test
    fun `the theme's call logo is posted to the call page as a data URI`() = runBlocking {
        // The asset id matches the asset published on the next line. The width and height are
        // strings here but show up as the numbers 48 and 24 in the script.
        val branding = ""","customizations":{"screens":{"elementCall":{"branding":{"logo":{"assetId":"mark","width":"48","height":"24"},"showLogo":true}}}}"""
        cdn.publishTheme("call.test", extra = cdn.assetsSection("call.test", "mark", "<svg>light</svg>", "<svg>dark</svg>") + branding)
        val page = callPage("https://call.test/room?widgetId=w1&lang=en")

        brandingManager("call.test").applyElementCallBranding(page, isDark = true)

        val script = shadowOf(page).lastEvaluatedJavascript
        // isDark is true, so the dark SVG is the one expected, encoded with NO_WRAP so that no
        // line breaks split the data URI.
        val logo = Base64.encodeToString("<svg>dark</svg>".toByteArray(), Base64.NO_WRAP)
        assertTrue(script.contains(""""widgetId":"w1""""))
        assertTrue(script.contains(""""action":"io.element.set_branding""""))
        assertTrue(script.contains(""""logoMark":"data:image/svg+xml;base64,$logo""""))
        // The branding sets no logo type, so logoType is null and its width and height come out as
        // 1.
        assertTrue(script.contains(""""logoType":null,"showLogo":true,"logoMarkWidth":48,"logoMarkHeight":24,"logoTypeWidth":1,"logoTypeHeight":1,"showLogging":false"""))
    }

    @Test
    fun `without branding the logo is hidden, and a repeat for the same page within a second is dropped`() = runBlocking {
        cdn.publishTheme("plain.test")
        val manager = brandingManager("plain.test")
        val page = callPage("https://call.test/room?widgetId=w2")

        manager.applyElementCallBranding(page, isDark = false)
        // This is a new WebView with the same widgetId, branded right after the first one and so
        // well within a second.
        val repeat = callPage("https://call.test/room?widgetId=w2")
        manager.applyElementCallBranding(repeat, isDark = false)

        // A theme without branding sends only showLogo set to false.
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains(""""data":{"showLogo":false}"""))
        // Null means the repeat evaluated no script at all.
        assertNull(shadowOf(repeat).lastEvaluatedJavascript)
    }
}
