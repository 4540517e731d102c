// Stand-in for the maker's design-token library (compound), which is not used here: the theme the
// screens read (semantic colours, typography, Material colours, light or dark) and the composable
// that provides it. The colours are the palettes handed in, by default the compound stand-in's.
package io.element.android.compound.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.element.android.compound.tokens.generated.SemanticColors
import io.element.android.compound.tokens.generated.compoundColorsDark
import io.element.android.compound.tokens.generated.compoundColorsLight

private val LocalCompoundColors = staticCompositionLocalOf { compoundColorsLight }
private val LocalIsLightTheme = staticCompositionLocalOf { true }

object ElementTheme {
    val colors: SemanticColors
        @Composable @ReadOnlyComposable get() = LocalCompoundColors.current
    // Not composable: the screens also read it inside remember blocks.
    val typography: TypographyTokens = TypographyTokens
    val materialColors: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme
    val isLightTheme: Boolean
        @Composable @ReadOnlyComposable get() = LocalIsLightTheme.current
}

/** The font styles that the screens read, in the platform's default font. */
object TypographyTokens {
    val fontHeadingLgBold = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)
    val fontHeadingMdBold = TextStyle(fontSize = 22.sp, lineHeight = 27.sp, fontWeight = FontWeight.Bold)
    val fontBodyLgMedium = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    val fontBodyLgRegular = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal)
    val fontBodyMdRegular = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    val fontBodySmRegular = TextStyle(fontSize = 12.sp, lineHeight = 17.sp, fontWeight = FontWeight.Normal)
}

@Composable
fun ElementTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    compoundLight: SemanticColors = compoundColorsLight,
    compoundDark: SemanticColors = compoundColorsDark,
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) compoundDark else compoundLight
    val base = if (darkTheme) darkColorScheme() else lightColorScheme()
    val materialColors = base.copy(
        primary = colors.bgActionPrimaryRest,
        onPrimary = colors.textOnSolidPrimary,
        background = colors.bgCanvasDefault,
        onBackground = colors.textPrimary,
        surface = colors.bgCanvasDefault,
        onSurface = colors.textPrimary,
    )
    CompositionLocalProvider(LocalCompoundColors provides colors, LocalIsLightTheme provides !darkTheme) {
        MaterialTheme(colorScheme = materialColors, content = content)
    }
}
