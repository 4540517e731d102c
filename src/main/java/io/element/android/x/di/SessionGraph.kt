package io.element.android.x.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.GraphExtension
import dev.zacsweers.metro.Provides
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.di.SessionScope
import io.element.android.libraries.matrix.api.core.SessionId

/** The graph of one logged-in session, an extension of the app graph. */
@GraphExtension(SessionScope::class)
interface SessionGraph : NodeFactoriesBindings {
    @ContributesTo(AppScope::class)
    @GraphExtension.Factory
    fun interface Factory {
        fun create(@Provides sessionId: SessionId): SessionGraph
    }
}
