package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of an avatar, by where it shows. */
enum class AvatarSize(val dp: Dp) {
    InviteSender(16.dp),
    UserListItem(36.dp),
    OrganizationHeader(64.dp),
}
