/*
 * Holds composable lambdas for toolbar previews, built as a chain: a plus icon goes into a
 * floating action button whose click handler is empty, and that button is passed to
 * ContentToPreview. A second variant passes null, so ContentToPreview gets no button. The RowScope
 * lambda supplies the toolbar's items.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.element.android.compound.tokens.generated.CompoundIcons

val fabIconLambda: @Composable () -> Unit = {
    Icon(imageVector = CompoundIcons.Plus(), contentDescription = null)
}
val fabLambda: @Composable () -> Unit = {
    FloatingActionButton(
        onClick = {
        },
        content = fabIconLambda,
    )
}
val contentWithFabLambda: @Composable () -> Unit = {
    ContentToPreview(fab = fabLambda)
}
val contentToPreviewLambda: @Composable () -> Unit = {
    ContentToPreview(fab = null)
}
/**
 * Index 0 is drawn selected. Index 1 gets a separator first, so the single separator sits between
 * the two items and none comes before the first.
 */
val toolbarItemsLambda: @Composable RowScope.() -> Unit = {
    listOf(CompoundIcons.ChatSolid(), CompoundIcons.Space()).forEachIndexed { index, icon ->
        if (index > 0) HorizontalFloatingToolbarSeparator()
        HorizontalFloatingToolbarItem(
            icon = icon,
            label = "Label",
            isSelected = index == 0,
            // Only the first item shows a badge
            badgeCount = if (index == 0) 6 else null,
            isEnabled = true,
            onClick = { },
        )
    }
}
