package io.element.android.libraries.designsystem.theme.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon given as a vector or as a drawable resource. */
sealed interface IconSource {
    data class Vector(val vector: ImageVector) : IconSource
    data class Resource(@DrawableRes val id: Int) : IconSource
}
