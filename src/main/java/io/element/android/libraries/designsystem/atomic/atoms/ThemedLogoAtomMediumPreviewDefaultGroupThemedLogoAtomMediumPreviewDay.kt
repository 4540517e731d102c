/*
 * Registers the ThemedLogoAtomMediumPreview composable as a Showkase browser entry in the Default
 * Group, labelled as its Day variant.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda passes no theme argument, so only the Day name and key set this entry apart from the
 * Night one.
 */
public val ThemedLogoAtomMediumPreviewDefaultGroupThemedLogoAtomMediumPreviewDay:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "io.element.android.libraries.designsystem.atomic.atoms_ThemedLogoAtomMediumPreview_null_DefaultGroup_ThemedLogoAtomMediumPreview-Day_0_null",
    group = "Default Group",
    componentName = "ThemedLogoAtomMediumPreview - Day",
    componentKDoc = "",
    component = @Composable { ThemedLogoAtomMediumPreview() },
    isDefaultStyle = false,
)
