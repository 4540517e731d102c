/*
 * Holds reusable composable lambdas: one draws an edit icon, and two identical ones render
 * EditableOrgAvatar with sample avatar data. A wrapper hands the second of those to ElementPreview
 * as its content.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.components.avatar.AvatarSize
import io.element.android.libraries.designsystem.components.avatar.anAvatarData
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.theme.components.Icon
import io.element.android.libraries.ui.strings.R

/**
 * Each lambda is a property of this object, so it is built once and the same instance is returned
 * on every access.
 */
internal object `ComposableSingletons$EditableOrgAvatarKt` {
    // Edit icon shown over the avatar.
    internal val `lambda$189116118`: @Composable () -> Unit = {
        Icon(
            CompoundIcons.Edit(),
            stringResource(R.string.action_edit),
            Modifier.padding(6.dp),
            ElementTheme.colors.iconPrimary,
        )
    }

    /**
     * Renders the avatar with a placeholder URL, organization header size and a no-op callback.
     */
    internal val `lambda$218692135`: @Composable () -> Unit = {
        EditableOrgAvatar(anAvatarData(url = "anUrl", size = AvatarSize.OrganizationHeader), {})
    }

    /**
     * Same content as the lambda above, but a separate instance; this one is the content passed to
     * ElementPreview below.
     */
    internal val `lambda$_30472245`: @Composable () -> Unit = {
        EditableOrgAvatar(anAvatarData(url = "anUrl", size = AvatarSize.OrganizationHeader), {})
    }

    /**
     * Needs the lambda above to be set already, which holds because object properties initialise
     * in declaration order.
     */
    internal val `lambda$1926147983`: @Composable () -> Unit = {
        ElementPreview(content = `lambda$_30472245`)
    }
}
