/*
 * Wraps ListItemTwoLinesLeadingSwitchErrorPreview in a module-internal composable lambda value.
 */
package io.element.android.libraries.designsystem.theme.components

/**
 * INTERNAL USE ONLY - Use [ListItemTwoLinesLeadingSwitchErrorPreview] instead
 */
@Suppress("ktlint")
internal val ListItemTwoLinesLeadingSwitchErrorPreviewLambda : @androidx.compose.runtime.Composable () -> kotlin.Unit =
    @androidx.compose.runtime.Composable {
        // Runs only when the lambda is invoked inside a composition.
        ListItemTwoLinesLeadingSwitchErrorPreview()
    }
