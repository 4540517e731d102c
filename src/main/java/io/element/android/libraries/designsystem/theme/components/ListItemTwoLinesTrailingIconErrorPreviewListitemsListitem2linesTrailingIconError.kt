/*
 * Wraps ListItemTwoLinesTrailingIconErrorPreview in a module-internal composable lambda value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesTrailingIconErrorPreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesTrailingIconErrorPreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Runs only when the lambda is invoked inside a composition.
        ListItemTwoLinesTrailingIconErrorPreview()
    }
