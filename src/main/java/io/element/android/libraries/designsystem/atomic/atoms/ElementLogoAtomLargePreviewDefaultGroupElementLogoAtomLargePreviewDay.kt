/*
 * Registers a "Default"-group Compose preview that shows ElementLogoAtomLargePreview in the
 * default, non-night configuration.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(group = "Default", name = "ElementLogoAtomLargePreviewDay")
@Composable
internal fun ElementLogoAtomLargePreviewDefaultGroupElementLogoAtomLargePreviewDay() {
    // The lambda is stored and then called once, so its content is emitted into this preview.
    val content: @Composable () -> Unit = { ElementLogoAtomLargePreview() }
    content()
}
