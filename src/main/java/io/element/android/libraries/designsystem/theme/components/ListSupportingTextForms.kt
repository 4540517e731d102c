package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [ListSupportingText] in the form that names its text and insets supportingText and supportingTextPadding. */
@Composable
fun ListSupportingText(
    supportingText: String,
    supportingTextPadding: PaddingValues,
    modifier: Modifier = Modifier,
) = ListSupportingText(text = supportingText, modifier = modifier, contentPadding = supportingTextPadding)
