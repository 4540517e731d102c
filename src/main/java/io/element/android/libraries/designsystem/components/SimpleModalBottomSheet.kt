package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * Runs in ColumnScope, so the text lays out inside the sheet's column. LoremIpsum(20) supplies 20
 * words of filler, and first() takes its single value.
 */
private val simpleModalBottomSheetContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = LoremIpsum(20).values.first(),
        style = ElementTheme.typography.fontBodyMdRegular,
        color = ElementTheme.colors.textSecondary,
    )
}

// Sample sheet with a title, a no-op dismiss callback and placeholder text.
private val simpleModalBottomSheetSample: @Composable () -> Unit = {
    SimpleModalBottomSheet("A title", {}, content = simpleModalBottomSheetContent)
}
