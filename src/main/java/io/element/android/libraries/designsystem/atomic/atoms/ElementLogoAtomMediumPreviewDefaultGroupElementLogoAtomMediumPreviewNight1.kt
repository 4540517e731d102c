/*
 * Shows ElementLogoAtomMediumPreview as a "Default"-group preview under UI_MODE_NIGHT_YES, as the
 * night pair of the Medium day preview.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The displayed name ends in "Night" and leaves out the function name's "1" suffix.
 */
@Preview(group = "Default", name = "ElementLogoAtomMediumPreviewNight", uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun ElementLogoAtomMediumPreviewDefaultGroupElementLogoAtomMediumPreviewNight1() {
    val content: @Composable () -> Unit = { ElementLogoAtomMediumPreview() }
    content()
}
