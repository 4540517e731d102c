/*
 * Holds one composable lambda that calls ListSectionHeaderWithDividerPreview, so callers share a
 * single instance.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListSectionHeaderWithDividerPreviewListsectionsListsectionheaderwithdividerKt` {
  /**
   * Created once, when the object is first used; each read returns the same lambda.
   */
  internal val `lambda$826957626`: @Composable () -> Unit = { ListSectionHeaderWithDividerPreview() }
}
