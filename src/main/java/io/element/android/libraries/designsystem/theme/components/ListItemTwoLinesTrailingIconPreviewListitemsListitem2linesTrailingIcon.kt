/*
 * Wraps ListItemTwoLinesTrailingIconPreview in a module-internal composable lambda value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesTrailingIconPreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesTrailingIconPreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Composes the preview each time the lambda is invoked.
        ListItemTwoLinesTrailingIconPreview()
    }
