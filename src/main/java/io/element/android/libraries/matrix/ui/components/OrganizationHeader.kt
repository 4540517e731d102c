/*
 * Draws an organisation's header, centred: its space avatar, its name in a heading style, and a
 * line counting its spaces and rooms.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarRow
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

/** The header of an organisation's space: its avatar, its name, and how many spaces and rooms it holds. */
@Composable
fun OrganizationHeader(
    avatarData: AvatarData,
    name: String,
    numberOfSpaces: Int,
    numberOfRooms: Int,
    modifier: Modifier = Modifier,
) {
    // Each plural resource receives its count twice: once to choose the plural form and once as
    // the format argument. For example, 1 space and 3 rooms take the singular spaces form and the
    // plural rooms form, joined by a " · " that is not a resource.
    val counts = pluralStringResource(R.plurals.common_spaces, numberOfSpaces, numberOfSpaces) + " · " +
        pluralStringResource(R.plurals.common_rooms, numberOfRooms, numberOfRooms)
    // Fills the width with 16 dp padding; the three children sit 8 dp apart.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AvatarRow(listOf(avatarData), AvatarType.Space())
        Text(text = name, style = ElementTheme.typography.fontHeadingMdBold)
        Text(text = counts, color = ElementTheme.colors.textSecondary, style = ElementTheme.typography.fontBodyMdRegular)
    }
}
