/*
 * Stores one composable lambda that shows a TombstonedRoomAvatar at 52 dp in a circle shape with
 * no content description, and returns that instance from the getter.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object `ComposableSingletons$TombstonedRoomAvatarKt` {
  private val lambda: @Composable () -> Unit = {
    TombstonedRoomAvatar(
        avatarSize = Dp(52.0f),
        avatarShape = CircleShape,
        contentDescription = null,
    )
  }

  fun `getLambda$_1487932019$designsystem_debug`(): @Composable () -> Unit {
    return lambda
  }
}
