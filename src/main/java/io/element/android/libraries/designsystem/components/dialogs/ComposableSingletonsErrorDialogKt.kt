/*
 * Holds three stored composable lambdas: two draw ErrorDialogContent and ErrorDialog with the text
 * "Content" and an empty callback, and the third wraps the first in DialogPreview.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.theme.components.DialogPreview

internal object `ComposableSingletons$ErrorDialogKt` {
    internal val `lambda$_1248743277`: @Composable () -> Unit = {
        ErrorDialogContent("Content", {})
    }

    internal val `lambda$1405198192`: @Composable () -> Unit = {
        ErrorDialog("Content", {})
    }

    internal val `lambda$1724308584`: @Composable () -> Unit = {
        DialogPreview(`ComposableSingletons$ErrorDialogKt`.`lambda$_1248743277`)
    }
}
