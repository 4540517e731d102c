/*
 * Holds reusable composables that render SelectedUser for sample users: a user named "John Doe"
 * with the flag true, which ElementPreview wraps, and a default user with the flag false.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.preview.ElementPreview

internal object `ComposableSingletons$SelectedUserKt` {
    internal val `lambda$1848055827`: @Composable () -> Unit = {
        SelectedUser(aMatrixUser(displayName = "John Doe"), true, {})
    }

    /**
     * Relies on the lambda above already being set, which object property declaration order
     * ensures.
     */
    internal val `lambda$_1954749225`: @Composable () -> Unit = {
        ElementPreview(content = `lambda$1848055827`)
    }

    /**
     * Unwrapped variant with default sample user data and a no-op callback.
     */
    internal val `lambda$_277830784`: @Composable () -> Unit = {
        SelectedUser(aMatrixUser(), false, {})
    }
}
