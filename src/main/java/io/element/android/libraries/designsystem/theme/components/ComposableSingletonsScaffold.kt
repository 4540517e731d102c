package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons for Scaffold components.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ScaffoldKt` {

    /**
     * Lambda #1 for Scaffold, with empty content.
     */
    internal val `lambda$_126258479`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-126258479, false, @Composable {}) as Function2<Composer, Int, Unit>

    /**
     * Lambda #2 for Scaffold, with empty content.
     */
    internal val `lambda$_398836767`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-398836767, false, @Composable {}) as Function2<Composer, Int, Unit>

    /**
     * Lambda #3 for Scaffold, with empty content.
     */
    internal val `lambda$1497090400`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1497090400, false, @Composable {}) as Function2<Composer, Int, Unit>

    /**
     * Lambda #4 for Scaffold, with empty content.
     */
    internal val `lambda$_2099654207`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2099654207, false, @Composable {}) as Function2<Composer, Int, Unit>
}
