/*
 * Holds one reusable composable that renders OrganizationHeader with sample avatar data at
 * organization header size, the title "Space name" and the values 9 and 88.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.components.avatar.AvatarSize
import io.element.android.libraries.designsystem.components.avatar.anAvatarData

internal object `ComposableSingletons$OrganizationHeaderKt` {
    /**
     * Built once as an object property and reused on every access.
     */
    internal val `lambda$_494182983`: @Composable () -> Unit = {
        OrganizationHeader(
            anAvatarData(url = "anUrl", size = AvatarSize.OrganizationHeader),
            "Space name",
            9,
            88,
        )
    }
}
