/*
 * Holds the composable lambda for SearchBarInactivePreview, keyed 2143266262. Since the key is
 * positive, the field name carries it without an underscore, and the object builds the instance on
 * first access.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchBarInactivePreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchBarInactivePreviewSearchviewsSearchBarInactivePreviewKt` {

    /**
     * Lambda #1 for SearchBarInactivePreview.
     */
    internal val `lambda$2143266262`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2143266262, false, @Composable {
            // Only the preview is invoked, with no arguments, so every call of the stored lambda
            // renders identical content.
            SearchBarInactivePreview()
        }) as Function2<Composer, Int, Unit>
}
