/*
 * Checks that the themed big icon draws the asset, icon size and frame that the theme gives for
 * its screen and element. Without such an entry, it should draw the given lock icon, tinted, at a
 * default size. The theme is registered and connected before each render, and pixels are read on
 * rows through the middle of a 100 by 100 screen.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.libraries.designsystem.Screen
import io.element.android.libraries.designsystem.ThemedScreenFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemedBigIconTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    /**
     * Element icon1 on screen securityBanner matches the customization path
     * securityBanner.icons.icon1.
     */
    private fun renderIcon(done: (Screen) -> Boolean) = fixture.render(100, 100, done) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ThemedBigIcon(style = ThemedBigIcon.Style.ThemedRemote(CompoundIcons.LockSolid(), elementId = "icon1", screenId = "securityBanner"))
        }
    }

    @Test
    fun `the big icon is the theme's asset at its size and frame, else the given icon at the default size`() {
        val red = 0xFFFF0000.toInt()
        fixture.theme(
            "acme.test",
            assets = mapOf("lock" to red),
            customizations = """{"securityBanner":{"icons":{"icon1":{"assetId":"lock","iconSize":"48dp","showFrame":true,"frameSize":"80dp"}}}}""",
        )
        fixture.connect("acme.test")

        val themed = renderIcon { it.at(50, 50) == red }
        // An iconSize of 48dp shows as a run of 48 red pixels on the centre row.
        assertEquals(48, themed.widthOf(red, 50))
        // The frameSize of 80dp is checked with widthOf given null rather than a colour.
        assertEquals(80, themed.widthOf(null, 50))

        // A theme with no icon for the element
        fixture.theme("plain.test")
        fixture.connect("plain.test")

        val tint = compoundColorsLight.iconSecondary.toArgb()
        // Row 55 lies a little below the centre, across the placeholder lock's body, where the
        // secondary icon tint is drawn.
        val fallback = renderIcon { it.at(50, 55) == tint }
        assertEquals(tint, fallback.at(50, 55))
        // The placeholder lock's body is 14 of the icon's 24 units wide
        assertEquals(14 * 32 / 24f, fallback.widthOf(null, 55).toFloat(), 1.5f)
    }
}
