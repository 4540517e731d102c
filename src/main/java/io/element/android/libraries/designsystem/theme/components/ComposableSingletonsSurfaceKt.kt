/*
 * Keeps two reusable composable lambdas; the second places the first inside a default Surface.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSurfaceKt {
  /**
   * Draws an empty 64dp by 64dp square, which gives the wrapping Surface a visible size.
   */
  val lambda1138177928: @Composable () -> Unit =
    { Spacer(modifier = Modifier.size(64.dp)) }

  /** A default [Surface] wrapping a 64dp spacer. */
  val lambda525032669: @Composable () -> Unit =
    { Surface(content = lambda1138177928) }
}
