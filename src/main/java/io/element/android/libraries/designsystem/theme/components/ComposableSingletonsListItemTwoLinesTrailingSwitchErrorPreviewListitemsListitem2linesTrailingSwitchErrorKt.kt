/*
 * Holds a reusable composable lambda that renders ListItemTwoLinesTrailingSwitchErrorPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda-806859042`: @Composable () -> Unit = { ListItemTwoLinesTrailingSwitchErrorPreview() }
