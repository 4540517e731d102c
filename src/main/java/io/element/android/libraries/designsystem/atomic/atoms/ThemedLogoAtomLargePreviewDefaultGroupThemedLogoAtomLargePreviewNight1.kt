/*
 * Registers the ThemedLogoAtomLargePreview composable as a Showkase browser entry in the Default
 * Group, labelled as its Night variant.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda passes no theme argument, so only the Night name and key set this entry apart from
 * the Day one.
 */
public val ThemedLogoAtomLargePreviewDefaultGroupThemedLogoAtomLargePreviewNight1:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "io.element.android.libraries.designsystem.atomic.atoms_ThemedLogoAtomLargePreview_null_DefaultGroup_ThemedLogoAtomLargePreview-Night_1_null",
    group = "Default Group",
    componentName = "ThemedLogoAtomLargePreview - Night",
    componentKDoc = "",
    component = @Composable { ThemedLogoAtomLargePreview() },
    isDefaultStyle = false,
)
