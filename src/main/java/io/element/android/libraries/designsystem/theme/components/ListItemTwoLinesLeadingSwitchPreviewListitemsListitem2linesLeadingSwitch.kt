/*
 * Wraps ListItemTwoLinesLeadingSwitchPreview in a module-internal composable lambda value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesLeadingSwitchPreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesLeadingSwitchPreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Composes the preview each time the lambda is invoked.
        ListItemTwoLinesLeadingSwitchPreview()
    }
