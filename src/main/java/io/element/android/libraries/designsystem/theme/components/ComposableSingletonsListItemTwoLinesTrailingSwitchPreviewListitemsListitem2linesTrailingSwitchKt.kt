/*
 * Holds a reusable composable lambda that renders ListItemTwoLinesTrailingSwitchPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda_-137919070`: @Composable () -> Unit = { ListItemTwoLinesTrailingSwitchPreview() }
