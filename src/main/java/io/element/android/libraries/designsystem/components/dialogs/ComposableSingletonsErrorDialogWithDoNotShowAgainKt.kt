/*
 * Keeps one stored composable lambda that shows ErrorDialogWithDoNotShowAgain with the text
 * "Content".
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ErrorDialogWithDoNotShowAgainKt` {
    internal val `lambda$1679619472`: @Composable () -> Unit = {
        ErrorDialogWithDoNotShowAgain("Content", { _: Boolean ->
        })
    }
}
