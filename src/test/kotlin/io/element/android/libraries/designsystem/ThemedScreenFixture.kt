package io.element.android.libraries.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.x.di.AppGraph
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeEngineRule
import io.nordetor.android.libraries.theme.assetsSection
import io.nordetor.android.libraries.theme.runDomainChangeDebounce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.jetbrains.skia.Bitmap
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * A fresh theme engine and its CDN stand-in ([ThemeEngineRule]), and screens rendered in the app's
 * theme with the started application as LocalContext.
 */
class ThemedScreenFixture : ThemeEngineRule() {
    /**
     * Serves <domain>/theme.json with one solid-colour PNG asset per entry of [assets] (same for
     * light and dark) and [customizations] as its customizations object.
     */
    fun theme(domain: String, assets: Map<String, Int> = emptyMap(), customizations: String = "{}") {
        val entries = assets.map { (id, argb) ->
            val png = ByteArrayOutputStream()
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, 8, 8, IntArray(64) { argb }, 0, 8) }, "png", png)
            publishAsset(domain, id, "$id.png" to png.toByteArray())
        }
        publishTheme(
            domain,
            extra = assetsSection("$baseUrl/$domain/assets/", *entries.toTypedArray()) + ""","customizations":{"screens":$customizations}""",
        )
    }

    /** Loads the theme of the default domain and leaves no domain selected. */
    fun loadDefaultDomainOnly() {
        connect(DomainThemeManager.DEFAULT_DOMAIN)
        DomainThemeManager.currentSelectedDomain = null
    }

    /** Selects the theme of [domain] as the app does when connecting to its homeserver. */
    fun connect(domain: String) = runBlocking {
        ((context as DependencyInjectionGraphOwner).graph as AppGraph).enterpriseService().isAllowedToConnectToHomeserver("https://$domain")
    }

    /** Renders [content] at 1px per dp, frame after frame, until [done] holds or 5 s pass. */
    fun render(width: Int, height: Int, done: (Screen) -> Boolean = { true }, content: @Composable () -> Unit): Screen {
        val scene = ImageComposeScene(width, height, Density(1f), Dispatchers.Unconfined) {
            CompositionLocalProvider(LocalContext provides context) {
                ElementTheme(darkTheme = false, content = content)
            }
        }
        try {
            val start = System.nanoTime()
            val deadline = System.currentTimeMillis() + 5_000
            while (true) {
                val screen = Screen(Bitmap.makeFromImage(scene.render(System.nanoTime() - start)))
                if (done(screen) || System.currentTimeMillis() > deadline) return screen
                runDomainChangeDebounce()
                Thread.sleep(20)
            }
        } finally {
            scene.close()
        }
    }
}

/** A rendered frame. */
class Screen(private val bitmap: Bitmap) {
    /** The colour at (x, y) as 0xAARRGGBB. */
    fun at(x: Int, y: Int): Int = bitmap.getColor(x, y)

    /** How many pixels of row y have the colour [argb] (null: any drawn colour). */
    fun widthOf(argb: Int?, y: Int): Int = (0 until bitmap.width).count { if (argb == null) at(it, y) != 0 else at(it, y) == argb }

    /** How many pixels of column x have the colour [argb]. */
    fun heightOf(argb: Int, x: Int): Int = (0 until bitmap.height).count { at(x, it) == argb }
}
