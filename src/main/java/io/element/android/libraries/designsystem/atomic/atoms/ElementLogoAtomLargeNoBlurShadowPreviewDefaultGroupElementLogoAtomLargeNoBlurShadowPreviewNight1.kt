/*
 * Night counterpart of the Large no-blur-shadow day preview, with the same "Default" group and
 * content, but the annotation sets uiMode to UI_MODE_NIGHT_YES.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The displayed preview name ends in "Night", while the function name carries a "1" suffix.
 */
@Preview(group = "Default", name = "ElementLogoAtomLargeNoBlurShadowPreviewNight", uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun ElementLogoAtomLargeNoBlurShadowPreviewDefaultGroupElementLogoAtomLargeNoBlurShadowPreviewNight1() {
    val content: @Composable () -> Unit = { ElementLogoAtomLargeNoBlurShadowPreview() }
    content()
}
