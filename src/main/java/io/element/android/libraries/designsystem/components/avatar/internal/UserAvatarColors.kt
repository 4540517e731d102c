/*
 * Maps an id to one of six theme colour pairs. avatarColorsList reads the decorative background
 * and text pairs from the current theme, and avatarColors picks one of them from a sum over the
 * id. The same id always picks the same position in the list, while the colours themselves follow
 * the day or night theme. The preview shows all six pairs, numbered.
 */
package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.AvatarColors
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** The theme's avatar colours: its decorative background and text pairs. */
@Composable
private fun avatarColorsList(): List<AvatarColors> = with(ElementTheme.colors) {
    listOf(
        AvatarColors(bgDecorative1, textDecorative1),
        AvatarColors(bgDecorative2, textDecorative2),
        AvatarColors(bgDecorative3, textDecorative3),
        AvatarColors(bgDecorative4, textDecorative4),
        AvatarColors(bgDecorative5, textDecorative5),
        AvatarColors(bgDecorative6, textDecorative6),
    )
}

/** The avatar colours of an id: the same id always gets the same pair. */
@Composable
internal fun avatarColors(id: String): AvatarColors {
    val colors = avatarColorsList()
    // Sums the UTF-16 code units and takes the remainder by the list size: "ab" gives 97 + 98 =
    // 195, and 195 % 6 = 3, the fourth pair. Ids with the same characters in another order get the
    // same pair.
    return colors[id.sumOf { it.code } % colors.size]
}

@PreviewsDayNight
@Composable
internal fun UserAvatarColorsPreview() = ElementPreview {
    Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // index + 1 labels the pairs 1 to 6 in list order.
        avatarColorsList().forEachIndexed { index, colors ->
            TextAvatar(text = "${index + 1}", size = 32.dp, colors = colors, contentDescription = null, avatarShape = CircleShape)
        }
    }
}
