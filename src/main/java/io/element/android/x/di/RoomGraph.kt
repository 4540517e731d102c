package io.element.android.x.di

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.GraphExtension
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.di.RoomScope
import io.element.android.libraries.di.SessionScope

/** The graph of one room, an extension of its session's graph. */
@GraphExtension(RoomScope::class)
interface RoomGraph : NodeFactoriesBindings {
    @ContributesTo(SessionScope::class)
    @GraphExtension.Factory
    fun interface Factory {
        fun createRoomGraph(): RoomGraph
    }
}
