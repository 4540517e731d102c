/*
 * Declares a session's graph, an extension of AppGraph whose factory is contributed to AppScope.
 * It exposes the factories of the room and space graphs beneath it and the entry points of several
 * features.
 */
package io.element.android.x.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.GraphExtension
import dev.zacsweers.metro.Provides
import io.element.android.features.forward.api.ForwardEntryPoint
import io.element.android.features.linknewdevice.api.LinkNewDeviceEntryPoint
import io.element.android.features.messages.api.MessagesEntryPoint
import io.element.android.features.securebackup.api.SecureBackupEntryPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.di.SessionScope
import io.element.android.libraries.matrix.api.core.SessionId

/** The graph of one logged-in session, an extension of the app graph. */
@GraphExtension(SessionScope::class)
interface SessionGraph : NodeFactoriesBindings {
    /**
     * Reachable here because RoomGraph.Factory is contributed to SessionScope.
     */
    val roomGraphFactory: RoomGraph.Factory
    val spaceFlowGraphFactory: SpaceFlowGraph.Factory

    val forwardEntryPoint: ForwardEntryPoint
    val linkNewDeviceEntryPoint: LinkNewDeviceEntryPoint
    val messagesEntryPoint: MessagesEntryPoint
    val secureBackupEntryPoint: SecureBackupEntryPoint

    @ContributesTo(AppScope::class)
    @GraphExtension.Factory
    fun interface Factory {
        fun create(@Provides sessionId: SessionId): SessionGraph
    }
}
