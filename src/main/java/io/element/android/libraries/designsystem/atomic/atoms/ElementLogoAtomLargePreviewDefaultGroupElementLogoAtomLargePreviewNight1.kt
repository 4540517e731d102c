/*
 * Renders ElementLogoAtomLargePreview as a "Default"-group preview under UI_MODE_NIGHT_YES,
 * pairing with the Day preview of the same content.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Only uiMode sets this apart from the Day annotation, and the displayed name drops the function's
 * "1" suffix.
 */
@Preview(group = "Default", name = "ElementLogoAtomLargePreviewNight", uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun ElementLogoAtomLargePreviewDefaultGroupElementLogoAtomLargePreviewNight1() {
    val content: @Composable () -> Unit = { ElementLogoAtomLargePreview() }
    content()
}
