/*
 * Keeps a single composable lambda that draws SearchBarActiveWithQueryNoBackButtonPreview. The
 * integer key passed to composableLambdaInstance matches the number in the field name, and the
 * second argument, false, creates it untracked.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchBarActiveWithQueryNoBackButtonPreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchBarActiveWithQueryNoBackButtonPreviewSearchviewsSearchBarActiveWithQueryNoBackButtonPreviewKt` {

    /**
     * Lambda #1 for SearchBarActiveWithQueryNoBackButtonPreview.
     */
    internal val `lambda$_92484614`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-92484614, false, @Composable {
            // Because nothing is captured, the key and body never change between calls, so the
            // stored instance can be reused as is.
            SearchBarActiveWithQueryNoBackButtonPreview()
        }) as Function2<Composer, Int, Unit>
}
