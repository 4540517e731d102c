/*
 * Holds one reusable composable that renders InviteSenderView for a sample sender. The sender is
 * built from a user ID, a display name, avatar data at invite-sender size and a null last field.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarSize
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.ui.model.InviteSender

internal object `ComposableSingletons$InviteSenderViewKt` {
    /**
     * The avatar data repeats the same ID and name as the sender; no avatar URL is given.
     */
    internal val `lambda$1423922521`: @Composable () -> Unit = {
        InviteSenderView(
            InviteSender(
                UserId("@bob:example.com"),
                "Bob",
                AvatarData("@bob:example.com", "Bob", null, AvatarSize.InviteSender),
                null,
            )
        )
    }
}
