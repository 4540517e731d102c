/*
 * Keeps one composable lambda that lays out sample TextAvatars in a padded row, and returns that
 * same instance from its getter so every caller shares it.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.AvatarColors
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.components.avatar.avatarShape

public object `ComposableSingletons$TextAvatarKt` {
  private val lambda: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(8.dp), horizontalArrangement =
    Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        // Draws three avatars: User, a default Room and a default Space. Text, size and colours
        // are the same for all three, so only the shape from each type's avatarShape can vary.
        listOf(AvatarType.User, AvatarType.Room(), AvatarType.Space()).forEach {
                type ->
            TextAvatar(
                "AB",
                Dp(40.0f),
                AvatarColors(
                    ElementTheme.colors.bgSubtlePrimary,
                    ElementTheme.colors.iconPrimary,
                ),
                null,
                type.avatarShape(40.dp),
            )
        }
    }
  }

  /**
   * Returns the one stored lambda rather than building a new one per call.
   */
  public fun `getLambda$_1084352569$designsystem_debug`(): @Composable () -> Unit = lambda
}
