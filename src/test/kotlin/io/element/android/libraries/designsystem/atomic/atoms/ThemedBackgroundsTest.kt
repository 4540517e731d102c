/*
 * Renders the login-password and onboarding backgrounds with ThemedScreenFixture and checks the
 * centre pixel. A theme that ships an asset for each screen shows that asset's colour; a theme
 * without them falls back to the light canvas colour for login-password and to a bundled
 * drawable's colour for onboarding.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.libraries.designsystem.ThemedScreenFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemedBackgroundsTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * Renders frames until the centre pixel matches or five seconds pass, then returns that pixel,
     * so a mismatch is reported as the last colour seen.
     */
    private fun loginPasswordColor(expected: Int) =
        fixture.render(60, 60, { it.at(30, 30) == expected }) { ThemedLoginPasswordBackground() }.at(30, 30)

    private fun onBoardingColor(expected: Int) =
        fixture.render(60, 60, { it.at(30, 30) == expected }) { ThemedOnBoardingBackground(Modifier.fillMaxSize()) }.at(30, 30)

    @Test
    fun `screen backgrounds show the theme's asset for the screen, else the fallback colour or bundled drawable`() {
        val red = 0xFFFF0000.toInt()
        val blue = 0xFF0000FF.toInt()
        // Each asset is a solid 8 by 8 PNG of its colour, and fitXY stretches the login-password
        // asset over the whole 60 by 60 scene.
        fixture.theme(
            "acme.test",
            assets = mapOf("background_login_password" to red, "background_on_boarding" to blue),
            customizations = """{"loginPassword":{"background":{"background_login_password":{"scaleType":"fitXY"}}}}""",
        )
        // Connecting selects the theme of the domain just served.
        fixture.connect("acme.test")

        assertEquals(red, loginPasswordColor(red))
        assertEquals(blue, onBoardingColor(blue))

        // A theme with no background for the screen
        fixture.theme("plain.test")
        fixture.connect("plain.test")

        val canvas = compoundColorsLight.bgCanvasDefault.toArgb()
        assertEquals(canvas, loginPasswordColor(canvas))
        // The colour at the centre of the bundled onboarding drawable as rendered.
        val bundled = 0xFFD6E6F5.toInt()
        assertEquals(bundled, onBoardingColor(bundled))
    }
}
