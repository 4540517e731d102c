/*
 * Carries OAuth results from post to whoever is collecting at that moment, through one shared flow
 * that replays nothing. A result posted while nobody collects is never seen by a later collector.
 */
package io.element.android.libraries.oauth.impl

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.oauth.api.OAuthAction
import io.element.android.libraries.oauth.api.OAuthActionFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class DefaultOAuthActionFlow : OAuthActionFlow {
    /** Each action goes to the collectors of its moment only, so it is acted on once. */
    private val actions = MutableSharedFlow<OAuthAction?>(extraBufferCapacity = 1)

    override fun post(oAuthAction: OAuthAction) {
        // tryEmit never suspends: with no collectors it succeeds and the action is dropped, and
        // with a collector whose one-slot buffer is still full it returns false and the action is
        // not delivered.
        actions.tryEmit(oAuthAction)
    }

    override suspend fun collect(collector: FlowCollector<OAuthAction?>) = actions.collect(collector)
}
