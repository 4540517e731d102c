/*
 * Registers a "Default"-group Compose preview that renders MatrixBadgeAtomInfoPreview in the
 * default, non-night configuration.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(group = "Default", name = "MatrixBadgeAtomInfoPreviewDay")
@Composable
internal fun MatrixBadgeAtomInfoPreviewDefaultGroupMatrixBadgeAtomInfoPreviewDay() {
    // Wrapping the call in a composable lambda and calling it once emits only that preview's
    // content.
    val content: @Composable () -> Unit = { MatrixBadgeAtomInfoPreview() }
    content()
}
