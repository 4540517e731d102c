/*
 * Holds one shared composable lambda that renders the large outlined button preview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal val `lambda$345888352`: @Composable () -> Unit = { OutlinedButtonLargePreview() }
