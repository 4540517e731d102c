/*
 * Registers a "Default"-group Compose preview that renders
 * ElementLogoAtomMediumNoBlurShadowPreview with no uiMode, so the default configuration is used.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(group = "Default", name = "ElementLogoAtomMediumNoBlurShadowPreviewDay")
@Composable
internal fun ElementLogoAtomMediumNoBlurShadowPreviewDefaultGroupElementLogoAtomMediumNoBlurShadowPreviewDay() {
    // Calling the lambda right away emits the wrapped preview and nothing else.
    val content: @Composable () -> Unit = { ElementLogoAtomMediumNoBlurShadowPreview() }
    content()
}
