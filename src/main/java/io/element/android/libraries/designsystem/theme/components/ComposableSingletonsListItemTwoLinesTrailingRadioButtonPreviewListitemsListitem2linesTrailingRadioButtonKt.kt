/*
 * Holds a reusable composable lambda that renders ListItemTwoLinesTrailingRadioButtonPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda-775138594`: @Composable () -> Unit = { ListItemTwoLinesTrailingRadioButtonPreview() }
