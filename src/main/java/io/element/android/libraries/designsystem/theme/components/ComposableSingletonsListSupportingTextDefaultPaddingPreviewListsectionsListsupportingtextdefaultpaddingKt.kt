/*
 * Holds one composable lambda that calls ListSupportingTextDefaultPaddingPreview, so callers share
 * a single instance.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListSupportingTextDefaultPaddingPreviewListsectionsListsupportingtextdefaultpaddingKt` {
  /**
   * Takes no parameters, so one stored instance serves every caller.
   */
  internal val `lambda$1301109754`: @Composable () -> Unit = { ListSupportingTextDefaultPaddingPreview() }
}
