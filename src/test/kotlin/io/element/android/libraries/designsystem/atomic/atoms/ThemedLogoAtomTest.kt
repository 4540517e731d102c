/*
 * Checks that the logo atom draws the selected domain's logo asset at the size set by that
 * domain's onboarding customization. It also checks that the default domain's theme is used when
 * only that one is loaded, and that the bundled logo is drawn when the theme has no asset. Before
 * each render, a domain's theme is registered with theme() and then selected with connect(), in
 * that order. Each render passes a check on the drawn screen to the fixture together with the
 * composable.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.ThemedScreenFixture
import io.nordetor.android.libraries.theme.DomainThemeManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemedLogoAtomTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * Centres the logo in a 200 by 200 screen, so its middle pixel is (100, 100) and row 100 runs
     * through it; the done check goes straight on to the fixture's render.
     */
    private fun renderLogo(done: (io.element.android.libraries.designsystem.Screen) -> Boolean) =
        fixture.render(200, 200, done) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ThemedLogoAtom(size = ElementLogoAtomSize.Large, assetId = "app_logo_1", useBlurredShadow = false, darkTheme = false)
            }
        }

    @Test
    fun `the logo is the domain's asset at the theme's size, of the default domain when none is selected, else the bundled logo at the atom's size`() {
        // Opaque red as an ARGB int, given to the fixture as the colour of the app_logo_1 asset so
        // the logo's pixels can be found by colour.
        val red = 0xFFFF0000.toInt()
        fixture.theme(
            "acme.test",
            assets = mapOf("app_logo_1" to red),
            customizations = """{"onBoarding":{"image":{"app_logo_1":{"showFrame":false,"imageSize":{"width":"40dp","height":"40dp"}}}}}""",
        )
        fixture.connect("acme.test")

        val themed = renderLogo { it.at(100, 100) == red }
        assertEquals(red, themed.at(100, 100))
        // The customization's 40dp imageSize is measured as a run of 40 red pixels on row 100.
        assertEquals(40, themed.widthOf(red, 100))

        // With no domain selected, the default domain's theme is used
        val green = 0xFF00FF00.toInt()
        fixture.theme(
            DomainThemeManager.DEFAULT_DOMAIN,
            assets = mapOf("app_logo_1" to green),
            customizations = """{"onBoarding":{"image":{"app_logo_1":{"imageSize":{"width":"64dp","height":"64dp"}}}}}""",
        )
        // Only the default domain's theme is loaded, so the 64dp size must come from its entry and
        // not from acme.test's 40dp.
        fixture.loadDefaultDomainOnly()
        assertEquals(64, renderLogo { it.at(100, 100) == green }.widthOf(green, 100))

        // A theme with no assets and no customizations, so the atom has nothing to take from it
        // and draws the bundled logo.
        fixture.theme("plain.test")
        fixture.connect("plain.test")

        val teal = 0xFF1E8C74.toInt()
        val bundled = renderLogo { it.widthOf(teal, 100) > 0 }
        // The bundled logo is found by its teal colour, and 110 is the width the test expects for
        // the Large size.
        assertEquals(110, bundled.widthOf(teal, 100))
    }
}
