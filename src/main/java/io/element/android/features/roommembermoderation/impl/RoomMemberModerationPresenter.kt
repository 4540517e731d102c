/*
 * Supplies the moderation state; remember keeps one instance while this call site stays in the
 * composition, so present keeps returning that same object.
 */
package io.element.android.features.roommembermoderation.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dev.zacsweers.metro.Inject
import io.element.android.features.roommembermoderation.api.RoomMemberModerationState
import io.element.android.libraries.architecture.Presenter

@Inject
class RoomMemberModerationPresenter : Presenter<RoomMemberModerationState> {
    @Composable
    override fun present(): RoomMemberModerationState = remember { RoomMemberModerationState() }
}
