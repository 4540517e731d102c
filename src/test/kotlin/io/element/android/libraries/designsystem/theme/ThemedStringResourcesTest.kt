/*
 * Checks that the themed string functions read a domain's language pack by the resource's entry
 * name, and fall back to the app's resources when the selected domain has none. The test publishes
 * a theme and an English pack on the fixture's CDN, lets the service check the domain, and loads
 * the pack before any string is composed. compose() evaluates one string in a composition that
 * builds no nodes.
 */
package io.element.android.libraries.designsystem.theme

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.LocalContext
import io.element.android.features.enterprise.impl.ThemeCdnFixture
import io.element.android.libraries.ui.strings.R
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeLanguagePackManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ThemedStringResourcesTest {
    @get:Rule
    val cdn = ThemeCdnFixture()

    /** Composes [content] once, with the app as LocalContext, and returns what it gave. */
    private fun compose(content: @Composable () -> String): String {
        // Filled in from inside setContent, which composes the content straight away, so the value
        // is set before the composition is disposed.
        var result = ""
        val recomposer = Recomposer(EmptyCoroutineContext)
        val composition = Composition(NoNodes, recomposer)
        composition.setContent { CompositionLocalProvider(LocalContext provides cdn.context) { result = content() } }
        // Disposes the composition and cancels the recomposer, so nothing outlives the call.
        composition.dispose()
        recomposer.cancel()
        return result
    }

    /**
     * An applier over Unit nodes that ignores every change, since the strings need a composition
     * but no UI tree.
     */
    private object NoNodes : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) = Unit
        override fun insertBottomUp(index: Int, instance: Unit) = Unit
        override fun remove(index: Int, count: Int) = Unit
        override fun move(from: Int, to: Int, count: Int) = Unit
        override fun onClear() = Unit
    }

    @Test
    fun `a themed string comes from the domain's language pack by entry name, else from the resources`() = runBlocking {
        val domain = "strings.test"
        // The theme's packs baseUrl points at this domain's packs folder on the fixture's CDN.
        cdn.publishTheme(domain, extra = ""","customizations":{"packs":{"baseUrl":"${cdn.baseUrl}/$domain/packs/"}}""")
        // A .strings entry keyed by the plural's resource name; the escaped dollar sign makes the
        // entry hold %1$d.
        cdn.publish("$domain/packs/en.lproj/Localizable.strings", """"common_member_count" = "%1${'$'}d people here";""")
        cdn.service().isAllowedToConnectToHomeserver("https://$domain")
        // The check just before must have stored the domain's theme, or the !! throws.
        val theme = DomainThemeManager.getCurrentThemeForDomain(domain)!!
        ThemeLanguagePackManager.getInstance(cdn.context).refreshFromCdn(domain, theme, Locale.ENGLISH, force = true)

        // The 3 both selects the plural form and fills the %1$d argument.
        assertEquals("3 people here", compose { themedPluralStringResource(R.plurals.common_member_count, 3) })
        // Without a pack entry the resource is the fallback; an argument that holds a format sign
        // is substituted once
        DomainThemeManager.currentSelectedDomain = "other.test"
        assertEquals("1 member", compose { themedPluralStringResource(R.plurals.common_member_count, 1) })
        assertEquals("Version 50%s (7)", compose { themedStringResource(R.string.settings_version_number, "50%s", "7") })
    }
}
