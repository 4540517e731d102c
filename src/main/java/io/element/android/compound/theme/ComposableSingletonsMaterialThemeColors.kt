/*
 * Holds four composable lambdas that draw ElementTheme.materialColors with ColorsSchemePreview,
 * two as black on white and two as white on black. Each one reads the theme colors only when it is
 * invoked from a composition.
 */
package io.element.android.compound.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import io.element.android.compound.previews.ColorsSchemePreview

/**
 * Shared composable lambdas that render the Material color scheme in either black on white or white on black.
 */
object `ComposableSingletons$MaterialThemeColorsKt` {
    /**
     * This lambda and the next pass identical arguments, so both render the same black on white
     * preview.
     */
    internal val `lambda$525506445`: @Composable () -> Unit = @Composable {
        ColorsSchemePreview(
            textColor = Color.Black,
            backgroundColor = Color.White,
            colors = ElementTheme.materialColors
        )
    }

    internal val `lambda$1029100178`: @Composable () -> Unit = @Composable {
        ColorsSchemePreview(
            textColor = Color.Black,
            backgroundColor = Color.White,
            colors = ElementTheme.materialColors
        )
    }

    /**
     * From here on the text and background colors swap, but the color scheme passed does not
     * change.
     */
    internal val `lambda$-1338554003`: @Composable () -> Unit = @Composable {
        ColorsSchemePreview(
            textColor = Color.White,
            backgroundColor = Color.Black,
            colors = ElementTheme.materialColors
        )
    }

    internal val `lambda$668372082`: @Composable () -> Unit = @Composable {
        ColorsSchemePreview(
            textColor = Color.White,
            backgroundColor = Color.Black,
            colors = ElementTheme.materialColors
        )
    }
}
