/*
 * Registers a "Default"-group Compose preview that renders ElementLogoAtomMediumPreview in the
 * default, non-night configuration.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(group = "Default", name = "ElementLogoAtomMediumPreviewDay")
@Composable
internal fun ElementLogoAtomMediumPreviewDefaultGroupElementLogoAtomMediumPreviewDay() {
    // The composable lambda is called once, which emits only the wrapped preview's content.
    val content: @Composable () -> Unit = { ElementLogoAtomMediumPreview() }
    content()
}
