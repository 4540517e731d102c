/*
 * Checks how DefaultThemeConfigService turns the selected domain's cached EnterpriseThemeConfig
 * into a ThemeConfig, and how it answers asset and gradient queries from that config. select
 * caches a theme for one domain and selects it; the service is then built on the rule's context
 * and read.
 */
package io.nordetor.android.libraries.theme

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
class DefaultThemeConfigServiceTest {
    @get:Rule
    val engine = ThemeEngineRule()

    private fun select(theme: EnterpriseThemeConfig) {
        DomainThemeManager.updateCachedTheme("acme.example", theme)
        DomainThemeManager.currentSelectedDomain = "acme.example"
    }

    @Test
    fun `the selected domain's theme is converted into a ThemeConfig with gradients, asset config and frame style`() {
        val light = colorsJson(
            "#111111",
            "gradientHeaderStop1" to "#A00000",
            "gradientHeaderStop3" to "#C00000",
            "gradientOnboardingColor1" to "#010101",
            extraSections = ""","customOpacity":{"gradientHeaderOffset2":0.5}""",
        )
        // Frame and size settings for the logo image on the onboarding screen, all given as
        // strings.
        val onBoarding = """{"image":{"logo":{"showFrame":false,"frameStyle":{"cornerRadius":"12dp"},"imageSize":{"width":"40","height":"20"}}}}"""
        select(
            theme(
                "4.2",
                assetsSection("https://cdn.example/", assetEntry("logo", "logo.png" to byteArrayOf(1))) +
                    ""","customizations":{"screens":{"onBoarding":$onBoarding}}""",
                light = light,
                dark = colorsJson("#EEEEEE"),
            )
        )
        val service = DefaultThemeConfigService(engine.context)

        val config = runBlocking { service.getThemeConfig() }!!

        assertEquals("4.2", config.version)
        // The colour passed to colorsJson is read back as primary from the light set and as
        // background from the dark set.
        assertEquals("#111111", config.light.colors["primary"])
        assertEquals("#EEEEEE", config.dark.colors["background"])
        val logo = config.customizations.screens["onBoarding"]?.image?.get("logo")
        assertEquals(false, logo?.showFrame)
        assertEquals("12dp", logo?.frameStyle?.cornerRadius)
        assertEquals(DimensionSize("40", "20"), logo?.imageSize)
        assertEquals(AssetConfig("logo.png", null), service.getAssetConfig("logo"))
        // Only stops 1 and 3 were given, and exactly those two come back, in order.
        assertEquals(listOf("#A00000", "#C00000"), service.getHeaderGradientColors())
        // Of the four offsets, only the second was set, to 0.5, by customOpacity; the other three
        // are not in the theme.
        assertEquals(listOf(0.0f, 0.5f, 0.6f, 1.0f), service.getHeaderGradientOffsets())
        // One onboarding colour was given, yet the onboarding gradient is still null.
        assertNull(service.getOnboardingGradientColors())
        assertTrue(service.isThemeConfigAvailable())
    }

    @Test
    fun `a theme without colour sets gives no ThemeConfig`() {
        select(theme("1.0"))
        val service = DefaultThemeConfigService(engine.context)

        // A theme with no light or dark colours yields no ThemeConfig at all.
        assertNull(runBlocking { service.getThemeConfig() })
        assertFalse(service.isThemeConfigAvailable())
    }
}
