/*
 * Renders the section header for suggestions in a lazy list, with the common suggestions title
 * string and a divider.
 */
package io.element.android.features.space.impl.addroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.theme.components.ListSectionHeader
import io.element.android.libraries.ui.strings.R

/**
 * This is a top-level value, so every caller passes the same lambda instance instead of building a
 * new one.
 */
internal val suggestionsHeader: @Composable LazyItemScope.() -> Unit = @Composable {
    ListSectionHeader(
        title = stringResource(R.string.common_suggestions),
        hasDivider = true,
    )
}
