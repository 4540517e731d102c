/*
 * Holds reusable composable lambdas for the leave-space screen: an empty-content slot that draws
 * nothing and a lazy-list item that shows loading.
 */
package io.element.android.features.space.impl.leave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.components.async.AsyncLoading

internal val leaveSpaceEmptyContent: @Composable () -> Unit = @Composable {}

internal val leaveSpaceLoadingItem: @Composable LazyItemScope.() -> Unit = @Composable {
    AsyncLoading()
}
