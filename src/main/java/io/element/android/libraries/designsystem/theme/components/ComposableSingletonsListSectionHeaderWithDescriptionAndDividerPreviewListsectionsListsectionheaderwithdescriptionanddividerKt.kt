/*
 * Holds a reusable composable lambda that renders
 * ListSectionHeaderWithDescriptionAndDividerPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda-751627642`: @Composable () -> Unit = { ListSectionHeaderWithDescriptionAndDividerPreview() }
