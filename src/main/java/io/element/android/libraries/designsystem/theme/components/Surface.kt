/*
 * Wraps the Material 3 Surface so its colour defaults to the surface colour of the theme's
 * Material colour scheme. The modifier and content are passed through unchanged. The content
 * colour is left to Material, which derives it from the chosen colour.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    color: Color = ElementTheme.materialColors.surface,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.Surface(modifier = modifier, color = color, content = content)
}

@Preview
@Composable
internal fun SurfacePreview() = ElementPreview(content = ComposableSingletonsSurfaceKt.lambda525032669)
