/*
 * Stacks avatars over each other inside one Box. Each entry becomes a TextAvatar, pushed from the
 * start edge by its index times the part of its width that stays uncovered. A z-index decides
 * which of the overlapping avatars is drawn on top. Each avatar's colours come from its id, and
 * its shape comes from avatarType at that avatar's own size. The previews run four sample users
 * through every overlap ratio from OverlapRatioProvider, in both layout directions and with either
 * stacking order.
 */
package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.zIndex
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider
import io.element.android.libraries.designsystem.components.avatar.internal.TextAvatar
import io.element.android.libraries.designsystem.components.avatar.internal.avatarColors
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight

/**
 * Avatars in a row from the start, each one covering overlapRatio of the one before; the first
 * is on top, or the last when lastOnTop.
 */
@Composable
fun AvatarRow(
    avatarDataList: List<AvatarData>,
    avatarType: AvatarType,
    modifier: Modifier = Modifier,
    overlapRatio: Float = 0.5f,
    lastOnTop: Boolean = false,
) {
    Box(modifier = modifier) {
        // The offset uses each avatar's own size, so the spacing is even only when all entries
        // share one AvatarSize. An empty list draws an empty Box.
        avatarDataList.forEachIndexed { index, avatarData ->
            val size = avatarData.size.dp
            // Example at 36dp with overlapRatio 0.5: avatars start at 0, 18, 36 and 54dp, and each
            // shows 18dp before the next one covers it. At ratio 0 they sit side by side, and at
            // ratio 1 they all sit on the same spot. A start padding follows the layout direction,
            // so in RTL the row grows from the right. zIndex runs 0, -1, -2 and so on, which puts
            // the first avatar on top; with lastOnTop it runs 0, 1, 2 and the last avatar is on
            // top.
            TextAvatar(
                text = avatarData.initial,
                size = size,
                colors = avatarColors(avatarData.id),
                contentDescription = avatarData.name,
                avatarShape = avatarType.avatarShape(size),
                modifier = Modifier
                    .padding(start = size * (1 - overlapRatio) * index)
                    .zIndex(if (lastOnTop) index.toFloat() else -index.toFloat()),
            )
        }
    }
}

@PreviewsDayNight
@Composable
internal fun AvatarRowPreview(@PreviewParameter(OverlapRatioProvider::class) overlapRatio: Float) =
    AvatarRowSample(overlapRatio, lastOnTop = false, layoutDirection = LayoutDirection.Ltr)

@PreviewsDayNight
@Composable
internal fun AvatarRowRtlPreview(@PreviewParameter(OverlapRatioProvider::class) overlapRatio: Float) =
    AvatarRowSample(overlapRatio, lastOnTop = false, layoutDirection = LayoutDirection.Rtl)

@PreviewsDayNight
@Composable
internal fun AvatarRowLastOnTopPreview(@PreviewParameter(OverlapRatioProvider::class) overlapRatio: Float) =
    AvatarRowSample(overlapRatio, lastOnTop = true, layoutDirection = LayoutDirection.Ltr)

@PreviewsDayNight
@Composable
internal fun AvatarRowLastOnTopRtlPreview(@PreviewParameter(OverlapRatioProvider::class) overlapRatio: Float) =
    AvatarRowSample(overlapRatio, lastOnTop = true, layoutDirection = LayoutDirection.Rtl)

@Composable
private fun AvatarRowSample(overlapRatio: Float, lastOnTop: Boolean, layoutDirection: LayoutDirection) = ElementPreview {
    // The layout direction is overridden only inside this sample, so the same row can be previewed
    // right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        // The ids are built from the lowercased names, for example "@alice:server.org", and each
        // avatar takes its colours from that id.
        AvatarRow(
            avatarDataList = listOf("Alice", "Bob", "Carol", "Dave").map { anAvatarData(id = "@${it.lowercase()}:server.org", name = it) },
            avatarType = AvatarType.User,
            overlapRatio = overlapRatio,
            lastOnTop = lastOnTop,
        )
    }
}
