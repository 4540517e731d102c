package io.element.android.libraries.designsystem.text

import androidx.compose.runtime.Composable

// ComposableSingletons class representing the preview function as a generated lambda
public object `ComposableSingletons$DpScale15fPreviewDefaultGroupDpScale15fPreviewKt` {
  /**
   * Internal visibility keeps this lambda reachable only from within the same module.
   */
  internal val `lambda$-320306096`: @Composable () -> Unit = {
            DpScale_1_5f_Preview()
  }
}
