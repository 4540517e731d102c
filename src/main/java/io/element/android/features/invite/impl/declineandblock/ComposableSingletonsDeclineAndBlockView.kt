/*
 * Holds four reusable composable lambdas, each drawing one Text with a localized string for the
 * decline-and-block options and the report-room action. Each is a stored field, so every caller
 * shares the same lambda instance.
 */
package io.element.android.features.invite.impl.declineandblock

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.features.invite.impl.R
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.themedStringResource

object ComposableSingletonsDeclineAndBlockView {
    @JvmField
    val blockUserOptionTitle: @Composable () -> Unit = @Composable {
        // This one reads the string with plain stringResource, while the other three go through
        // themedStringResource.
        Text(text = stringResource(id = R.string.screen_decline_and_block_block_user_option_title))
    }

    @JvmField
    val blockUserOptionDescription: @Composable () -> Unit = @Composable {
        Text(text = themedStringResource(id = R.string.screen_decline_and_block_block_user_option_description))
    }

    @JvmField
    val reportRoomAction: @Composable () -> Unit = @Composable {
        // This label comes from the shared ui strings module, not this feature's R.
        Text(text = themedStringResource(id = io.element.android.libraries.ui.strings.R.string.action_report_room))
    }

    @JvmField
    val reportUserOptionDescription: @Composable () -> Unit = @Composable {
        Text(text = themedStringResource(id = R.string.screen_decline_and_block_report_user_option_description))
    }
}
