/*
 * Registers the ThemedLogoAtomMediumNoBlurShadowPreview composable as a Showkase browser entry in
 * the Default Group, labelled as its Night variant.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda passes no theme argument, so only the Night name and key set this entry apart from
 * the Day one.
 */
public val ThemedLogoAtomMediumNoBlurShadowPreviewDefaultGroupThemedLogoAtomMediumNoBlurShadowPreviewNight1:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "io.element.android.libraries.designsystem.atomic.atoms_ThemedLogoAtomMediumNoBlurShadowPreview_null_DefaultGroup_ThemedLogoAtomMediumNoBlurShadowPreview-Night_1_null",
    group = "Default Group",
    componentName = "ThemedLogoAtomMediumNoBlurShadowPreview - Night",
    componentKDoc = "",
    component = @Composable { ThemedLogoAtomMediumNoBlurShadowPreview() },
    isDefaultStyle = false,
)
