/*
 * Holds one composable lambda that calls ListSupportingTextSmallPaddingPreview, so callers share a
 * single instance.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListSupportingTextSmallPaddingPreviewListsectionsListsupportingtextsmallpaddingKt` {
  /**
   * It can only be invoked from a composable context.
   */
  internal val `lambda$-487574662`: @Composable () -> Unit = { ListSupportingTextSmallPaddingPreview() }
}
