package io.element.android.libraries.designsystem.text

import androidx.compose.runtime.Composable

// ComposableSingletons class representing the preview function as a generated lambda
public object `ComposableSingletons$DpScale075fPreviewDefaultGroupDpScale075fPreviewKt` {
  /**
   * Invoking this lambda only calls DpScale_0_75f_Preview, passing no arguments.
   */
  internal val `lambda$-765430064`: @Composable () -> Unit = {
            DpScale_0_75f_Preview()
  }
}
