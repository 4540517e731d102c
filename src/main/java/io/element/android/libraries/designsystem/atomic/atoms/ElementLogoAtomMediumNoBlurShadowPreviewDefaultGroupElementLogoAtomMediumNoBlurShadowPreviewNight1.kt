/*
 * Night counterpart of the Medium no-blur-shadow day preview, with the same "Default" group and
 * content, but the annotation sets uiMode to UI_MODE_NIGHT_YES.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(group = "Default", name = "ElementLogoAtomMediumNoBlurShadowPreviewNight", uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun ElementLogoAtomMediumNoBlurShadowPreviewDefaultGroupElementLogoAtomMediumNoBlurShadowPreviewNight1() {
    // This follows the same lambda-then-call pattern as the other wrappers here, and only the
    // annotation's uiMode and name differ from the Day file.
    val content: @Composable () -> Unit = { ElementLogoAtomMediumNoBlurShadowPreview() }
    content()
}
