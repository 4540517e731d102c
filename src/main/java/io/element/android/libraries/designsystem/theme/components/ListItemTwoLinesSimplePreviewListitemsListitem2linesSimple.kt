/*
 * Wraps ListItemTwoLinesSimplePreview in a module-internal composable lambda value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesSimplePreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesSimplePreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Runs only inside a composition, when invoked.
        ListItemTwoLinesSimplePreview()
    }
