package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/** The avatar of a room that was replaced: an empty shape in the disabled canvas colour. */
@Composable
internal fun TombstonedRoomAvatar(
    avatarSize: Dp,
    avatarShape: Shape,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(avatarSize)
            .background(ElementTheme.colors.bgCanvasDisabled, avatarShape)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    )
}

// The preview draws the holder's lambda, as the compiler would have generated it from here.
@PreviewsDayNight
@Composable
internal fun TombstonedRoomAvatarPreview() =
    ElementPreview(content = `ComposableSingletons$TombstonedRoomAvatarKt`.`getLambda$_1487932019$designsystem_debug`())
