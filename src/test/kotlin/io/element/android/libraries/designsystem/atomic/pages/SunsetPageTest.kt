/*
 * Checks how the sunset page draws its background under each theme, and that the simple modal
 * bottom sheet shows its title and content over a scrim. A domain's theme is registered and
 * connected before each render. The page's background is read at the corner pixel (2, 2).
 */
package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.libraries.designsystem.Screen
import io.element.android.libraries.designsystem.ThemedScreenFixture
import io.element.android.libraries.designsystem.components.SimpleModalBottomSheet
import io.element.android.libraries.designsystem.theme.components.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SunsetPageTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * Renders the page on a 200 by 300 screen with a done check that the corner is the expected
     * colour. It returns that corner pixel, so a failing assertion shows the colour actually
     * drawn.
     */
    private fun sunsetCorner(showDecoration: Boolean, expected: Int) = fixture.render(200, 300, { it.at(2, 2) == expected }) {
        SunsetPage(showDecoration = showDecoration, title = "Goodbye.", subtitle = "Subtitle", buttons = {})
    }.at(2, 2)

    @Test
    fun `the sunset page draws the theme's onboarding background as decoration, else the bundled one or the canvas`() {
        val blue = 0xFF0000FF.toInt()
        // The onboarding background asset is given as solid blue, so with decoration on the corner
        // should show it.
        fixture.theme("acme.test", assets = mapOf("background_on_boarding" to blue))
        fixture.connect("acme.test")
        assertEquals(blue, sunsetCorner(showDecoration = true, expected = blue))

        fixture.theme("plain.test")
        fixture.connect("plain.test")
        // The colour expected at the corner from the bundled background when the theme has no
        // background asset of its own.
        val bundled = 0xFFD6E6F5.toInt()
        assertEquals(bundled, sunsetCorner(showDecoration = true, expected = bundled))
        val canvas = compoundColorsLight.bgCanvasDefault.toArgb()
        // Without decoration, the page shows only the light palette's default canvas colour.
        assertEquals(canvas, sunsetCorner(showDecoration = false, expected = canvas))
    }

    @Test
    fun `the bottom sheet shows its title and content over a scrim`() {
        val red = Color.Red.toArgb()
        val sheet = compoundColorsLight.bgCanvasDefault.toArgb()
        val text = compoundColorsLight.textPrimary.toArgb()
        // Counts pixels in the primary text colour over rows 200 to 399, where the sheet is drawn;
        // a count above zero means its title or content is on screen.
        val textPixels = { screen: Screen -> (200 until 400).sumOf { screen.widthOf(text, it) } }
        // The done check needs both drawn text and a top pixel that is no longer the plain red
        // backdrop.
        val screen = fixture.render(200, 400, { textPixels(it) > 0 && it.at(100, 5) != red }) {
            Box(Modifier.fillMaxSize().background(Color.Red)) {
                SimpleModalBottomSheet(title = "A title", onDismiss = {}) { Text("Content") }
            }
        }
        // Near the bottom edge, the sheet's own canvas colour shows.
        assertEquals(sheet, screen.at(100, 395))
        assertTrue(textPixels(screen) > 0)
        // The top of the screen lies outside the sheet, so a colour other than the red backdrop
        // there means something covers it.
        assertNotEquals(red, screen.at(100, 5))
    }
}
