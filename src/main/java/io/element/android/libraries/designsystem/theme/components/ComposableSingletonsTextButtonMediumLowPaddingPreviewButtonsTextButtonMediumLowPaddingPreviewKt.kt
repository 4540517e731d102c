/*
 * Stores one composable lambda, reused as a single instance, that calls
 * TextButtonMediumLowPaddingPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextButtonMediumLowPaddingPreviewButtonsTextButtonMediumLowPaddingPreviewKt {
  val lambda1513492408: @Composable () -> Unit =
    { TextButtonMediumLowPaddingPreview() }
}
