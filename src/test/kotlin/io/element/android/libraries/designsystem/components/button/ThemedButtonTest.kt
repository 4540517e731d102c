/*
 * Checks that four themed buttons take their type, colours, sizes and container from the theme's
 * entry for their screen and id, and use their own defaults when the theme has none. buttons()
 * renders each one centred in its own 200 by 200 screen. The order is fixed as button, text
 * button, provider logo button and navigation button. Pixels are read on row 100 through the
 * centre, and at x = 116, to the right of the centre, where the navigation button's container is
 * checked.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.libraries.designsystem.Screen
import io.element.android.libraries.designsystem.ThemedScreenFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemedButtonTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * Wraps a button in a full-size box that centres it, so each one is measured around (100,
     * 100).
     */
    private fun centred(done: (Screen) -> Boolean, button: @Composable () -> Unit) =
        fixture.render(200, 200, done) { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { button() } }

    /**
     * The order of this list fixes the order of the destructured Screens in the test; reordering
     * it would check each button against another button's entry.
     */
    private fun buttons(done: (Screen) -> Boolean) = listOf<@Composable () -> Unit>(
        { ThemedButton(text = "", onClick = {}, modifier = Modifier.width(100.dp), screenContext = "onBoarding", buttonId = "signIn") },
        { ThemedTextButton(text = "", onClick = {}, modifier = Modifier.width(100.dp), screenName = "confirmAccountProvider", elementName = "changeButton") },
        { ThemedProviderLogoButton(buttonId = "publicLogo", onClick = {}) },
        { ThemedNavigationButton(onClick = {}, screenName = "confirmAccountProvider") },
    ).map { centred(done, it) }

    @Test
    fun `buttons take type, colours, sizes and container from the theme entry of their screen, else their defaults`() {
        val red = 0xFFFF0000.toInt()
        val green = 0xFF00FF00.toInt()
        val blue = 0xFF0000FF.toInt()
        // signIn and publicLogo sit under onBoarding, while changeButton and the back navigation
        // button sit under confirmAccountProvider. These match the screenContext and screenName
        // each button is given.
        fixture.theme(
            "acme.test",
            customizations = """{"onBoarding":{"buttons":{
                "signIn":{"backgroundColor":"#FF0000","cornerRadius":"0dp","minHeight":"60dp"},
                "publicLogo":{"width":"120dp","light":{"backgroundColor":"#00FF00","borderColor":"#00FF00"}}}},
              "confirmAccountProvider":{
                "buttons":{"changeButton":{"buttonType":"primary","backgroundColor":"#0000FF","cornerRadius":"0dp"}},
                "navigationButtons":{"backButton":{"showContainer":true,"containerColor":"#FF0000"}}}}""",
        )
        fixture.connect("acme.test")

        // The done check needs both the centre and x = 116 drawn in every one of the four screens.
        val (button, textButton, logoButton, navigationButton) = buttons { it.at(100, 100) != 0 && it.at(116, 100) != 0 }
        // The 60dp minHeight shows as 60 rows of red background, and the 100dp width modifier as
        // 100 columns.
        assertEquals(60, button.heightOf(red, 100))
        assertEquals(100, button.widthOf(red, 100))
        assertEquals(100, textButton.widthOf(blue, 100))
        // The logo button takes the 120dp width from its entry, read as a run of green pixels, the
        // colour of its light-theme background and border.
        assertEquals(120, logoButton.widthOf(green, 100))
        assertEquals(red, navigationButton.at(116, 100))

        // A theme with no entries for these buttons
        fixture.theme("plain.test")
        fixture.connect("plain.test")

        // With no theme entries the done check always passes.
        val (plainButton, plainText, plainLogo, plainNavigation) = buttons { true }
        assertEquals(compoundColorsLight.bgActionPrimaryRest.toArgb(), plainButton.at(100, 100))
        // The default button is measured in its own centre colour and is 40 rows tall.
        assertEquals(40, plainButton.heightOf(plainButton.at(100, 100), 100))
        // A transparent centre: with empty text and no theme entry, the text button draws no
        // container there.
        assertEquals(0, plainText.at(100, 100))
        // The default logo button is white at its centre and 160 wide.
        assertEquals(0xFFFFFFFF.toInt(), plainLogo.at(100, 100))
        assertEquals(160, plainLogo.widthOf(null, 100))
        assertEquals(0, plainNavigation.at(116, 100))
    }
}
