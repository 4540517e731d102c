/*
 * Draws a small icon badge: one Box sizes itself to size, paints backgroundTint in a rounded
 * square and centres an Icon inside it. The corner radius and the icon size are both derived from
 * that one size value, so changing size keeps the proportions. The preview puts two badges side by
 * side, one at the default size and one larger.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Icon

/** An icon at the centre of a rounded square of backgroundTint, the icon half the square's size. */
@Composable
fun RoundedIconAtom(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    tint: Color = ElementTheme.colors.iconSecondary,
    backgroundTint: Color = ElementTheme.colors.bgSubtleSecondary,
) {
    // The corner radius is a quarter of the side, so 32dp gives 8dp corners and 48dp gives 12dp.
    // size comes before background in the chain, so the rounded shape fills exactly the square.
    Box(
        modifier = modifier.size(size).background(backgroundTint, RoundedCornerShape(size / 4)),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so the badge announces nothing itself; any label has to come
        // from the caller's modifier or from the content around it.
        Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.size(size / 2), tint = tint)
    }
}

@PreviewsDayNight
@Composable
internal fun RoundedIconAtomPreview() = ElementPreview {
    Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        RoundedIconAtom(imageVector = CompoundIcons.LockSolid())
        // At 48dp the icon is 24dp and the corners are 12dp.
        RoundedIconAtom(imageVector = CompoundIcons.UserProfileSolid(), size = 48.dp)
    }
}
