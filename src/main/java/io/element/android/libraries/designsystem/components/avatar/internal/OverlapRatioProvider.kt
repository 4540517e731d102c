package io.element.android.libraries.designsystem.components.avatar.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** The overlap ratios that the avatar row previews show, from none to full. */
class OverlapRatioProvider : PreviewParameterProvider<Float> {
    override val values: Sequence<Float> = sequenceOf(0f, 0.25f, 0.5f, 0.75f, 1f)
}
