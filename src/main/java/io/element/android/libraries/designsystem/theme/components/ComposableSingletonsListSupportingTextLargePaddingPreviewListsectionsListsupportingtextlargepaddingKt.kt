/*
 * Holds one composable lambda that calls ListSupportingTextLargePaddingPreview, so callers share a
 * single instance.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListSupportingTextLargePaddingPreviewListsectionsListsupportingtextlargepaddingKt` {
  /**
   * The lambda calls the preview with no arguments.
   */
  internal val `lambda$101494906`: @Composable () -> Unit = { ListSupportingTextLargePaddingPreview() }
}
