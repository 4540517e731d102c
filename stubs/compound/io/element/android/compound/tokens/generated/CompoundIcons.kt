// Stand-in for the maker's icon set (compound), which is not used here: the icons that the screens
// call, each a plain solid placeholder shape on a 24dp grid, named after the icon.
package io.element.android.compound.tokens.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

object CompoundIcons {
    @Composable fun ArrowLeft() = icon("ArrowLeft", "M4,12 L14,4 L14,20 Z")
    @Composable fun ChatSolid() = icon("ChatSolid", "M3,4 H21 V17 H8 L3,21 Z")
    @Composable fun Close() = icon("Close", "M5,7 L7,5 L12,10 L17,5 L19,7 L14,12 L19,17 L17,19 L12,14 L7,19 L5,17 L10,12 Z")
    @Composable fun Edit() = icon("Edit", "M4,17 L15,6 L18,9 L7,20 H4 Z")
    @Composable fun LockSolid() = icon("LockSolid", "M5,10 H19 V21 H5 Z M8,10 V6 H16 V10 H14 V8 H10 V10 Z")
    @Composable fun Plus() = icon("Plus", "M10,3 H14 V10 H21 V14 H14 V21 H10 V14 H3 V10 H10 Z")
    @Composable fun QrCode() = icon("QrCode", "M3,3 H10 V10 H3 Z M14,3 H21 V10 H14 Z M3,14 H10 V21 H3 Z M14,14 H21 V21 H14 Z")
    @Composable fun Search() = icon("Search", "M3,10 A7,7 0 1,1 17,10 A7,7 0 1,1 3,10 Z M15,17 L17,15 L22,20 L20,22 Z")
    @Composable fun Space() = icon("Space", "M4,4 H20 V20 H4 Z")
    @Composable fun UserProfileSolid() = icon("UserProfileSolid", "M7,8 A5,5 0 1,1 17,8 A5,5 0 1,1 7,8 Z M3,21 Q12,9 21,21 Z")

    private fun icon(name: String, pathData: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(PathParser().parsePathString(pathData).toNodes(), fill = SolidColor(Color.Black))
            .build()
}
