/*
 * Lays out one member entry: the avatar at the start, a text column taking all leftover width, and
 * the caller's endContent at the end. The three are vertically centred with 12dp between them.
 * Because the column has weight 1f, long names are ellipsised rather than pushing endContent off
 * the row.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarRow
import io.element.android.libraries.designsystem.components.avatar.AvatarType

/**
 * A room member in the roles lists: avatar, name and id on one line each (cut short when too
 * long), then [endContent]; [isDark] sets the row on the subtle background.
 */
@Composable
fun MemberRow(
    avatarData: AvatarData,
    firstTitle: String,
    secondTitle: String?,
    isDark: Boolean,
    endContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the subtle colour also fills the padded area.
    // When isDark is false, the row is transparent and shows whatever lies behind it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isDark) ElementTheme.colors.bgSubtleSecondary else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarRow(listOf(avatarData), AvatarType.User)
        Column(modifier = Modifier.weight(1f)) {
            androidx.compose.material3.Text(
                text = firstTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = ElementTheme.colors.textPrimary,
                style = ElementTheme.typography.fontBodyLgRegular,
            )
            // With no secondTitle the second line is left out entirely, so the row is shorter
            // rather than holding an empty line.
            if (secondTitle != null) {
                androidx.compose.material3.Text(
                    text = secondTitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = ElementTheme.colors.textSecondary,
                    style = ElementTheme.typography.fontBodySmRegular,
                )
            }
        }
        // Drawn last, at its natural width, after the weighted column has taken the rest of the
        // row.
        endContent()
    }
}
