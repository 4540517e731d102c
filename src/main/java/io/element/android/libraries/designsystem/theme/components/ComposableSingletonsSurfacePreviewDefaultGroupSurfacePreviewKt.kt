/*
 * Holds one shared composable lambda that renders SurfacePreview with no arguments when invoked.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSurfacePreviewDefaultGroupSurfacePreviewKt {
  val lambda1996053282: @Composable () -> Unit =
    { SurfacePreview() }
}
