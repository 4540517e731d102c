/*
 * Holds two separate composable lambdas, and both of them call ContentToPreview.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt {
  val lambda766900547: @Composable () -> Unit =
    { ContentToPreview() }

  /**
   * Makes the same call as the lambda above, but is a distinct lambda object.
   */
  val lambda1449071689: @Composable () -> Unit =
    { ContentToPreview() }
}
