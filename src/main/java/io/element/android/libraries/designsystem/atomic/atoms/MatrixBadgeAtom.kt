/*
 * Renders a pill-shaped badge whose background and content colours come from its type. A small
 * icon and the text both use the content colour. A preview shows the Info type.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Icon
import io.element.android.libraries.designsystem.theme.components.Text

/** What a badge tells, which sets its colours. */
enum class MatrixBadgeAtomType { Positive, Neutral, Negative, Info }

/** A small rounded badge with an icon and a text, coloured after its type. */
@Composable
fun MatrixBadgeAtom(
    text: String,
    icon: ImageVector,
    type: MatrixBadgeAtomType,
    modifier: Modifier = Modifier,
) {
    val colors = ElementTheme.colors
    // Each type maps to a pair made of a subtle background colour and a matching text colour. The
    // pair is destructured here, and the second colour tints both the icon and the text.
    val (background, content) = when (type) {
        MatrixBadgeAtomType.Positive -> colors.bgSuccessSubtle to colors.textSuccessPrimary
        MatrixBadgeAtomType.Neutral -> colors.bgSubtleSecondary to colors.textSecondary
        MatrixBadgeAtomType.Negative -> colors.bgCriticalSubtle to colors.textCriticalPrimary
        MatrixBadgeAtomType.Info -> colors.bgInfoSubtle to colors.textInfoPrimary
    }
    // The background comes before the padding, so the colour also fills the padded area. With a
    // 16dp icon and 4dp vertical padding, the row is at least 24dp tall against its 24dp corner
    // radius.
    Row(
        modifier = modifier.background(background, RoundedCornerShape(24.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description; the text carries the meaning.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = content)
        Text(text = text, color = content, style = ElementTheme.typography.fontBodySmRegular)
    }
}

@PreviewsDayNight
@Composable
internal fun MatrixBadgeAtomInfoPreview() = ElementPreview {
    MatrixBadgeAtom(text = "Not encrypted", icon = CompoundIcons.LockSolid(), type = MatrixBadgeAtomType.Info)
}
