package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarRow
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.theme.components.IconButton

/** An organisation's avatar with an edit button on its corner; the button calls [onEdit]. */
@Composable
fun EditableOrgAvatar(
    avatarData: AvatarData,
    onEdit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        AvatarRow(listOf(avatarData), AvatarType.Space())
        // The edit icon is the holder's lambda, as the compiler would have generated it from here.
        IconButton(
            onClick = onEdit,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(32.dp)
                .background(ElementTheme.colors.bgCanvasDefault, CircleShape),
            content = `ComposableSingletons$EditableOrgAvatarKt`.`lambda$189116118`,
        )
    }
}
