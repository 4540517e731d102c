/*
 * Renders a space's avatar by passing its AvatarData to TextAvatar with the space shape. No
 * picture is drawn here, so the url in the data is not used. The preview uses the largest size.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarSize
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.components.avatar.anAvatarData
import io.element.android.libraries.designsystem.components.avatar.avatarShape
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** A space's avatar: its initial in the space's rounded square, in the colours of its id. */
@Composable
internal fun SpaceAvatar(
    avatarData: AvatarData,
    modifier: Modifier = Modifier,
) {
    // The same size sets both the box and its shape, so the corner radius is a quarter of the
    // side, for example 16dp at OrganizationHeader's 64dp.
    val size = avatarData.size.dp
    TextAvatar(
        text = avatarData.initial,
        size = size,
        colors = avatarColors(avatarData.id),
        contentDescription = avatarData.name,
        avatarShape = AvatarType.Space().avatarShape(size),
        modifier = modifier,
    )
}

@PreviewsDayNight
@Composable
internal fun SpaceAvatarPreview() = ElementPreview {
    SpaceAvatar(anAvatarData(id = "!space:server.org", name = "Space", size = AvatarSize.OrganizationHeader))
}
