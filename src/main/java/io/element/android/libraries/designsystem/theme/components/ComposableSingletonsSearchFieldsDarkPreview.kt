/*
 * Provides one lazily built composable lambda for SearchFieldsDarkPreview, keyed 214768298 and
 * created with tracking off. It is cast to a two-argument function that takes a Composer and an
 * Int.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchFieldsDarkPreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchFieldsDarkPreviewSearchviewsSearchFieldsDarkPreviewKt` {

    /**
     * Lambda #1 for SearchFieldsDarkPreview.
     */
    internal val `lambda$214768298`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(214768298, false, @Composable {
            // This is the entire body of the lambda. It holds no state, which is why one shared
            // instance serves all callers.
            SearchFieldsDarkPreview()
        }) as Function2<Composer, Int, Unit>
}
