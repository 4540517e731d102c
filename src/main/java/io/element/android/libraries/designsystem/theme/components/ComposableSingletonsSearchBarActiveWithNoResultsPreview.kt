/*
 * Exposes an internal, lazily initialised object whose single field wraps
 * SearchBarActiveWithNoResultsPreview in a composable lambda. A negative key is written into the
 * field name as a leading underscore, for example -1776144954 becomes _1776144954.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchBarActiveWithNoResultsPreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchBarActiveWithNoResultsPreviewSearchviewsSearchBarActiveWithNoResultsPreviewKt` {

    /**
     * Lambda #1 for SearchBarActiveWithNoResultsPreview.
     */
    internal val `lambda$_1776144954`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1776144954, false, @Composable {
            // Calling the field with a Composer and an Int ends up here, and this line runs only
            // the preview.
            SearchBarActiveWithNoResultsPreview()
        }) as Function2<Composer, Int, Unit>
}
