/*
 * Checks that the selected domain's compoundOverrides change only those light colour tokens whose
 * values parse, with ThemeEngineRule around each test.
 */
package io.nordetor.android.libraries.theme

import androidx.compose.ui.graphics.Color
import io.element.android.compound.tokens.generated.compoundColorsDark
import io.element.android.compound.tokens.generated.compoundColorsLight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompoundColorOverriderTest {
    @get:Rule
    val engine = ThemeEngineRule()

    @Test
    fun `the selected theme's compound overrides replace only the tokens that parse`() {
        // Two valid hex colours and one value that is not a colour, which must leave iconPrimary
        // at its default.
        val overrides = """{"textPrimary":"#FF0000","bgCanvasDefault":"#80112233","iconPrimary":"not a colour"}"""
        DomainThemeManager.updateCachedTheme("acme.example", theme("1.0", ""","compoundOverrides":{"light":$overrides}"""))
        DomainThemeManager.currentSelectedDomain = "acme.example"

        val colors = compoundColorsLight.applyEnterpriseOverrides(DomainThemeManager.getCompoundOverrides(isLight = true))

        // Eight hex digits put alpha first.
        assertEquals(compoundColorsLight.copy(textPrimary = Color(0xFFFF0000), bgCanvasDefault = Color(0x80112233)), colors)
        // No dark overrides were given, so the dark colours come back as the same object, not a
        // copy.
        assertSame(compoundColorsDark, compoundColorsDark.applyEnterpriseOverrides(DomainThemeManager.getCompoundOverrides(isLight = false)))
    }
}
