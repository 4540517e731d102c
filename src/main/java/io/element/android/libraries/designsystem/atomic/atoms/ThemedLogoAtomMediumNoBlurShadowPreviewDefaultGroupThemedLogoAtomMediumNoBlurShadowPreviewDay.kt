/*
 * Registers the ThemedLogoAtomMediumNoBlurShadowPreview composable as a Showkase browser entry in
 * the Default Group, labelled as its Day variant.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda passes no theme argument, so only the Day name and key set this entry apart from the
 * Night one.
 */
public val ThemedLogoAtomMediumNoBlurShadowPreviewDefaultGroupThemedLogoAtomMediumNoBlurShadowPreviewDay:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "io.element.android.libraries.designsystem.atomic.atoms_ThemedLogoAtomMediumNoBlurShadowPreview_null_DefaultGroup_ThemedLogoAtomMediumNoBlurShadowPreview-Day_0_null",
    group = "Default Group",
    componentName = "ThemedLogoAtomMediumNoBlurShadowPreview - Day",
    componentKDoc = "",
    component = @Composable { ThemedLogoAtomMediumNoBlurShadowPreview() },
    isDefaultStyle = false,
)
