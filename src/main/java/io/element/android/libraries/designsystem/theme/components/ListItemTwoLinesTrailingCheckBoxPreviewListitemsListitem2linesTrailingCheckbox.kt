/*
 * Wraps ListItemTwoLinesTrailingCheckBoxPreview in a module-internal composable lambda value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesTrailingCheckBoxPreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesTrailingCheckBoxPreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Runs only when the lambda is invoked inside a composition.
        ListItemTwoLinesTrailingCheckBoxPreview()
    }
