/*
 * Registers a Compose preview in the "Default" group that renders
 * ElementLogoAtomLargeNoBlurShadowPreview in the default, non-night configuration.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(group = "Default", name = "ElementLogoAtomLargeNoBlurShadowPreviewDay")
@Composable
internal fun ElementLogoAtomLargeNoBlurShadowPreviewDefaultGroupElementLogoAtomLargeNoBlurShadowPreviewDay() {
    // The preview body is held as a composable lambda and called once below.
    val content: @Composable () -> Unit = { ElementLogoAtomLargeNoBlurShadowPreview() }
    content()
}
