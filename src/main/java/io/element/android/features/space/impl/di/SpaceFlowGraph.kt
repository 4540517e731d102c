package io.element.android.features.space.impl.di

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.GraphExtension
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.di.SessionScope

/** The graph of a space's flow, an extension of its session's graph. */
@GraphExtension(SpaceFlowScope::class)
interface SpaceFlowGraph : NodeFactoriesBindings {
    @ContributesTo(SessionScope::class)
    @GraphExtension.Factory
    fun interface Factory {
        fun createSpaceFlowGraph(): SpaceFlowGraph
    }
}
