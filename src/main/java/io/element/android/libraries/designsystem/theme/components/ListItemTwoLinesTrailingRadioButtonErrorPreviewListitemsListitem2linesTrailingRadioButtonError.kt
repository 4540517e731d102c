/*
 * Wraps ListItemTwoLinesTrailingRadioButtonErrorPreview in a module-internal composable lambda
 * value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesTrailingRadioButtonErrorPreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesTrailingRadioButtonErrorPreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Runs only when the lambda is invoked from inside a composition.
        ListItemTwoLinesTrailingRadioButtonErrorPreview()
    }
