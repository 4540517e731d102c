/*
 * Shows who sent an invite: the sender's avatar beside a themed "invited you" sentence, and below
 * them the reason the sender gave, when there is one.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.avatar.AvatarRow
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.matrix.ui.R
import io.element.android.libraries.matrix.ui.model.InviteSender

/** "<sender> invited you", with the sender's avatar, and the reason they gave under it. */
@Composable
fun InviteSenderView(
    inviteSender: InviteSender,
    modifier: Modifier = Modifier,
) {
    // spacedBy adds space only between children, so without a reason there is no gap under the
    // row.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            AvatarRow(listOf(inviteSender.avatarData), AvatarType.User)
            // The display name and the full user id are passed to the string resource as its first
            // and second arguments, in that order.
            Text(
                text = themedStringResource(R.string.screen_invites_invited_you, inviteSender.displayName, inviteSender.userId.value),
                color = ElementTheme.colors.textSecondary,
                style = ElementTheme.typography.fontBodyMdRegular,
            )
        }
        // Drawn only when the sender gave a reason, in the smaller body style.
        inviteSender.membershipChangeReason?.let { reason ->
            Text(text = reason, color = ElementTheme.colors.textSecondary, style = ElementTheme.typography.fontBodySmRegular)
        }
    }
}
