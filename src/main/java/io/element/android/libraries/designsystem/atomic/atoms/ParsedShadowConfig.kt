package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A theme shadow with every value resolved. */
data class ParsedShadowConfig(
    val elevation: Dp,
    val color: Color,
    val alpha: Float,
    val shape: Shape,
)
