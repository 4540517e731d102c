/*
 * Declares a room's graph as an extension of a session's graph. Its factory is contributed to
 * SessionScope, so SessionGraph hands it out as roomGraphFactory. The room-scoped bindings live
 * here, such as MediaViewerNode's factory among the inherited node factories.
 */
package io.element.android.x.di

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.GraphExtension
import io.element.android.features.roommembermoderation.api.RoomMemberModerationState
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.di.RoomScope
import io.element.android.libraries.di.SessionScope
import io.element.android.libraries.mediaplayer.impl.SimplePlayer

/** The graph of one room, an extension of its session's graph. */
@GraphExtension(RoomScope::class)
interface RoomGraph : NodeFactoriesBindings {
    val simplePlayer: SimplePlayer
    val roomMemberModerationPresenter: Presenter<RoomMemberModerationState>

    @ContributesTo(SessionScope::class)
    @GraphExtension.Factory
    fun interface Factory {
        // Takes no arguments, so everything the room graph needs comes from the session graph or
        // RoomScope contributions.
        fun createRoomGraph(): RoomGraph
    }
}
