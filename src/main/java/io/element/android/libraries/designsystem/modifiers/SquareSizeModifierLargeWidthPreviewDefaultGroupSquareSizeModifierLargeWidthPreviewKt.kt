package io.element.android.libraries.designsystem.modifiers

import androidx.compose.runtime.Composable

// ComposableSingletons class representing the preview function as a generated lambda
public object `ComposableSingletons$SquareSizeModifierLargeWidthPreviewDefaultGroupSquareSizeModifierLargeWidthPreviewKt` {
  /**
   * Kept in this object, so every caller shares one lambda instance instead of allocating another.
   */
  internal val `lambda$-1286640563`: @Composable () -> Unit = {
        SquareSizeModifierLargeWidthPreview()
      }
}
