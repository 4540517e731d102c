/*
 * Stores one composable lambda for SearchBarActiveWithContentPreview. It is created through
 * composableLambdaInstance with tracking off, then cast to a plain function of a Composer and an
 * Int, with the unchecked-cast warning suppressed.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchBarActiveWithContentPreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchBarActiveWithContentPreviewSearchviewsSearchBarActiveWithContentPreviewKt` {

    /**
     * Lambda #1 for SearchBarActiveWithContentPreview.
     */
    internal val `lambda$_1516585770`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1516585770, false, @Composable {
            // There is no state or parameter here, so each invocation draws the same preview and
            // sharing one object is enough.
            SearchBarActiveWithContentPreview()
        }) as Function2<Composer, Int, Unit>
}
