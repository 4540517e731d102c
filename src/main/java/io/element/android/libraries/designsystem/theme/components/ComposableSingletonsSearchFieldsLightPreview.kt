/*
 * Stores the composable lambda for SearchFieldsLightPreview under key 104813846. The object
 * creates it once, on first access, and hands it out as a plain Composer-and-Int function.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for SearchFieldsLightPreview.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchFieldsLightPreviewSearchviewsSearchFieldsLightPreviewKt` {

    /**
     * Lambda #1 for SearchFieldsLightPreview.
     */
    internal val `lambda$104813846`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(104813846, false, @Composable {
            // The body only calls the light preview. Two objects here follow the same pattern for
            // dark and light, and they differ only in key and target.
            SearchFieldsLightPreview()
        }) as Function2<Composer, Int, Unit>
}
