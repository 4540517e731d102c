/*
 * Wraps SearchBarActiveWithQueryPreview in a single composable lambda, created once and typed as
 * Function2<Composer, Int, Unit>. The type is forced by a cast whose unchecked warning the
 * annotation silences.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchBarActiveWithQueryPreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchBarActiveWithQueryPreviewSearchviewsSearchBarActiveWithQueryPreviewKt` {

    /**
     * Lambda #1 for SearchBarActiveWithQueryPreview.
     */
    internal val `lambda$_1851682286`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1851682286, false, @Composable {
            // The body consists of this one call. Any change to what the preview shows happens
            // inside SearchBarActiveWithQueryPreview, not here.
            SearchBarActiveWithQueryPreview()
        }) as Function2<Composer, Int, Unit>
}
