/*
 * Holds a reusable composable lambda that renders ListSectionHeaderWithDescriptionPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda-1548923898`: @Composable () -> Unit = { ListSectionHeaderWithDescriptionPreview() }
