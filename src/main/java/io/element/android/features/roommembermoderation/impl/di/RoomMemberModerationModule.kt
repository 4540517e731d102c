/*
 * Contributes a room-scoped binding, so anything that asks for a
 * Presenter<RoomMemberModerationState> receives a RoomMemberModerationPresenter.
 */
package io.element.android.features.roommembermoderation.impl.di

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import io.element.android.features.roommembermoderation.api.RoomMemberModerationState
import io.element.android.features.roommembermoderation.impl.RoomMemberModerationPresenter
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.di.RoomScope

@ContributesTo(RoomScope::class)
@BindingContainer
interface RoomMemberModerationModule {
    /**
     * Metro reads only the parameter and return types of this bodiless function to map the
     * implementation to the interface.
     */
    @Binds
    fun bindRoomMemberModerationPresenter(presenter: RoomMemberModerationPresenter): Presenter<RoomMemberModerationState>
}
