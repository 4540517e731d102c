/*
 * Looks up themed strings through ThemeLanguagePackManager, which downloads a domain's
 * Localizable.strings packs from the CDN base URL in its theme. A lookup tries the region-specific
 * pack, then the language pack, then the default domain's bundled pack, and themedString finally
 * falls back to the caller's own format. It also checks how a .strings body is parsed and that a
 * pack with no entries is not stored.
 */
package io.nordetor.android.libraries.theme

import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeLanguagePackManagerTest {
    @get:Rule
    val engine = ThemeEngineRule()

    private val manager get() = ThemeLanguagePackManager.getInstance(engine.context)

    /**
     * Points the theme's packs at <domain>/packs on the local CDN, where the tests publish
     * <locale>.lproj folders.
     */
    private fun packsTheme(domain: String) = theme("1.0", ""","customizations":{"packs":{"baseUrl":"${engine.baseUrl}/$domain/packs"}}""")

    @Test
    fun `themed strings come from the domain's CDN packs by locale, then the default domain's bundled pack, then the fallback`() {
        engine.publish("acme.example/packs/en-GB.lproj/Localizable.strings", "\"colour\" = \"Colour\";")
        engine.publish("acme.example/packs/en.lproj/Localizable.strings", "\"colour\" = \"Color\";\n\"greeting\" = \"Hello %1\$s\";")
        val acme = packsTheme("acme.example")
        // Nothing has been downloaded yet, so a refresh is needed.
        assertTrue(manager.needsCdnRefresh("acme.example", acme, Locale.UK))

        assertTrue(runBlocking { manager.refreshFromCdn("acme.example", acme, Locale.UK) })

        // The en-GB pack wins over the en pack for the UK locale.
        assertEquals("Colour", manager.getString("colour", "acme.example", Locale.UK))
        // The greeting exists only in the en pack, and its %1$s takes the first argument.
        assertEquals("Hello Ann", manager.getString("greeting", "https://acme.example", Locale.UK, "Ann"))
        // This key is in neither CDN pack, so it comes from the default domain's bundled pack.
        assertEquals(
            "You sent a verification request",
            manager.getString("timeline_verification_sent_request_notice", "acme.example", Locale.UK),
        )
        // themedString takes no domain; it reads the currently selected one.
        DomainThemeManager.currentSelectedDomain = "acme.example"
        assertEquals("Hello Bo", themedString(engine.context, "greeting", "Hi %1\$s", "Bo"))
        // A key found nowhere is formatted from the fallback string with the given arguments.
        assertEquals("Fallback 3", themedString(engine.context, "missing", "Fallback %d", 3))
    }

    @Test
    fun `pack entries are unescaped and a CDN pack without entries is not stored`() {
        // The comment block is skipped, and the \" and \n escapes become a quote and a newline.
        engine.publish("acme.example/packs/en.lproj/Localizable.strings", "/* note */ \"quote\" = \"Say \\\"hi\\\"\\nnow\";")
        engine.publish("empty.example/packs/en.lproj/Localizable.strings", "not a strings file")

        assertTrue(runBlocking { manager.refreshFromCdn("acme.example", packsTheme("acme.example"), Locale.ENGLISH) })
        // The body holds no key-value pairs, so the refresh reports failure.
        assertFalse(runBlocking { manager.refreshFromCdn("empty.example", packsTheme("empty.example"), Locale.ENGLISH) })

        assertEquals("Say \"hi\"\nnow", manager.getString("quote", "acme.example", Locale.ENGLISH))
        // The unparsed text is not stored as a key either.
        assertNull(manager.getString("not a strings file", "empty.example", Locale.ENGLISH))
    }
}
