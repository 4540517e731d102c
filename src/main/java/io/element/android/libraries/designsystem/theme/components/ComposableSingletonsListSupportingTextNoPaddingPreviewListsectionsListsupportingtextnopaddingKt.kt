/*
 * Holds one composable lambda that calls ListSupportingTextNoPaddingPreview, so callers share a
 * single instance.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListSupportingTextNoPaddingPreviewListsectionsListsupportingtextnopaddingKt` {
  /**
   * The minus sign is part of the name, so the backticks are required.
   */
  internal val `lambda$-655172478`: @Composable () -> Unit = { ListSupportingTextNoPaddingPreview() }
}
