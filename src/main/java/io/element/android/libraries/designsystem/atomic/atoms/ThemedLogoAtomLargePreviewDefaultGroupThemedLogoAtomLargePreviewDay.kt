/*
 * Registers the ThemedLogoAtomLargePreview composable as a Showkase browser entry in the Default
 * Group, labelled as its Day variant.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda passes no theme argument, so only the Day name and key set this entry apart from the
 * Night one.
 */
public val ThemedLogoAtomLargePreviewDefaultGroupThemedLogoAtomLargePreviewDay: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
    componentKey =
        "io.element.android.libraries.designsystem.atomic.atoms_ThemedLogoAtomLargePreview_null_DefaultGroup_ThemedLogoAtomLargePreview-Day_0_null",
    group = "Default Group",
    componentName = "ThemedLogoAtomLargePreview - Day",
    componentKDoc = "",
    component = @Composable { ThemedLogoAtomLargePreview() },
    isDefaultStyle = false,
)
