package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Whose avatar it is: a user's or a room's (round), or a space's (a rounded square). */
sealed interface AvatarType {
    data object User : AvatarType

    class Room : AvatarType

    class Space : AvatarType
}

/** The shape of an avatar of this type at [size]. */
fun AvatarType.avatarShape(size: Dp): Shape = when (this) {
    is AvatarType.Space -> RoundedCornerShape(size / 4)
    else -> CircleShape
}
