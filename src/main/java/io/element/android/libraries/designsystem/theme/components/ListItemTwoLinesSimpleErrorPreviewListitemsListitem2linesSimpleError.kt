/*
 * Wraps ListItemTwoLinesSimpleErrorPreview in a module-internal composable lambda value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesSimpleErrorPreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesSimpleErrorPreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Composes the preview each time the lambda is invoked.
        ListItemTwoLinesSimpleErrorPreview()
    }
