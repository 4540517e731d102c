/*
 * Previews how font scale affects text but not dp sizes, at scales 0.75, 1.0 and 1.5.
 */
package io.element.android.libraries.designsystem.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.theme.components.Text

/** A 20dp square beside 20sp text at a font scale: the text grows with the scale, the square does not. */
@Composable
private fun DpScalePreview(fontScale: Float) = ElementPreview {
    val density = LocalDensity.current
    // Keeps the screen density and swaps only the font scale, so the 20dp square keeps its pixel
    // size while text sized in sp is multiplied by fontScale.
    CompositionLocalProvider(LocalDensity provides Density(density.density, fontScale)) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(20.dp).background(ElementTheme.colors.bgActionPrimaryRest))
            // The label names the scale, so each preview says which one it shows.
            Text(text = "Font scale $fontScale", style = ElementTheme.typography.fontBodyLgRegular)
        }
    }
}

/**
 * Below 1, the text shrinks next to the unchanged square.
 */
@Preview
@Composable
internal fun DpScale_0_75f_Preview() = DpScalePreview(0.75f)

@Preview
@Composable
internal fun DpScale_1_0f_Preview() = DpScalePreview(1.0f)

/**
 * At 1.5, text sized in sp grows by half while the square stays 20dp.
 */
@Preview
@Composable
internal fun DpScale_1_5f_Preview() = DpScalePreview(1.5f)
