/*
 * Holds one composable lambda that calls ListSupportingTextCustomPaddingPreview, so callers share
 * a single instance.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListSupportingTextCustomPaddingPreviewListsectionsListsupportingtextcustompaddingKt` {
  /**
   * Internal, so only code in this module can read it.
   */
  internal val `lambda$-549765310`: @Composable () -> Unit = { ListSupportingTextCustomPaddingPreview() }
}
