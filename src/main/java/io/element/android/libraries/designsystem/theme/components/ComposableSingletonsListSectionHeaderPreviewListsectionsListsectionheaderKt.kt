/*
 * Holds a reusable composable lambda that renders ListSectionHeaderPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda_-474824710`: @Composable () -> Unit = { ListSectionHeaderPreview() }
