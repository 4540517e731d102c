package io.element.android.libraries.designsystem.text

import androidx.compose.runtime.Composable

// ComposableSingletons class representing the preview function as a generated lambda
public object `ComposableSingletons$DpScale10fPreviewDefaultGroupDpScale10fPreviewKt` {
  /**
   * Created once with the object, then reused for every invocation of this preview.
   */
  internal val `lambda$897048656`: @Composable () -> Unit = {
            DpScale_1_0f_Preview()
  }
}
