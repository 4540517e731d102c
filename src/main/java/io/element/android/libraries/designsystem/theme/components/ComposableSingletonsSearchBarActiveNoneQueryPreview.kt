/*
 * Holds one shared composable lambda, keyed by the number that also appears in its field name. It
 * is built once, when the object is first accessed, and it renders
 * SearchBarActiveNoneQueryPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchBarActiveNoneQueryPreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchBarActiveNoneQueryPreviewSearchviewsSearchBarActiveNoneQueryPreviewKt` {

    /**
     * Lambda #1 for SearchBarActiveNoneQueryPreview.
     */
    internal val `lambda$_1025840310`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1025840310, false, @Composable {
            // The lambda captures nothing and only calls the preview, so a single instance can
            // stand in for every use of this content.
            SearchBarActiveNoneQueryPreview()
        }) as Function2<Composer, Int, Unit>
}
