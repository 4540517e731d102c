/*
 * Holds two top-level composable lambdas for starting a chat: a progress dialog shown while the
 * chat is created, and a header for a suggestions section in a lazy list.
 */
package io.element.android.features.startchat.impl.root

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.components.async.AsyncActionViewDefaults
import io.element.android.libraries.designsystem.theme.components.ListSectionHeader
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R

/**
 * Static composable lambdas shared by the start chat screen.
 */
val startingChatProgress: @Composable () -> Unit = @Composable {
    AsyncActionViewDefaults.ProgressDialog(themedStringResource(R.string.common_starting_chat))
}

/**
 * The LazyItemScope receiver lets this lambda be passed straight in as lazy-list item content, and
 * the header is drawn without a divider.
 */
val suggestionsHeader: @Composable LazyItemScope.() -> Unit = {
    ListSectionHeader(
        stringResource(R.string.common_suggestions),
        hasDivider = false,
    )
}
