/*
 * Shows a user picked from a list in a 56 dp column: their avatar, their name cut to one line,
 * and, when removal is allowed, a close button on the corner that hands the user back to the
 * caller.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarRow
import io.element.android.libraries.designsystem.components.avatar.AvatarSize
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.theme.components.Icon
import io.element.android.libraries.designsystem.theme.components.IconButton
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.ui.strings.R

/** A user picked in a list: their avatar and name, with a button that removes them when [canRemove]. */
@Composable
fun SelectedUser(
    matrixUser: MatrixUser,
    canRemove: Boolean,
    onUserRemove: (MatrixUser) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Falls back to the full user id when there is no display name, for example
    // "@alice:server.org".
    val name = matrixUser.displayName ?: matrixUser.userId.value
    // Read here as the close icon's content description.
    val removeDescription = stringResource(R.string.action_remove)
    // The fixed 56 dp width is what makes long names end in an ellipsis.
    Box(modifier = modifier.width(56.dp)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The avatar is built from the user's id, display name and avatar URL, at
            // AvatarSize.OrganizationHeader.
            AvatarRow(listOf(AvatarData(matrixUser.userId.value, matrixUser.displayName, matrixUser.avatarUrl, AvatarSize.OrganizationHeader)), AvatarType.User)
            // Calls Material's Text directly, because the design-system Text takes no maxLines or
            // overflow.
            androidx.compose.material3.Text(
                text = name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                style = ElementTheme.typography.fontBodySmRegular,
            )
        }
        // The button exists only when canRemove is true; it is 20 dp square at the top-end corner,
        // over the avatar.
        if (canRemove) {
            // Hands back the whole MatrixUser, not just its id.
            IconButton(onClick = { onUserRemove(matrixUser) }, modifier = Modifier.align(Alignment.TopEnd).size(20.dp)) {
                Icon(CompoundIcons.Close(), contentDescription = removeDescription)
            }
        }
    }
}

fun aMatrixUser(
    id: String = "@alice:server.org",
    displayName: String? = null,
    avatarUrl: String? = null,
) = MatrixUser(userId = UserId(id), displayName = displayName, avatarUrl = avatarUrl)
