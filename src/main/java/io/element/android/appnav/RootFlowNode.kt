/*
 * The first target is chosen while the node is being constructed, with runBlocking holding the
 * building thread until the store answers. For example, stored sessions [A] start at
 * LoggedInFlow(A), none at NotLoggedInFlow, and [A, B] at AccountSelect. After the node is built,
 * a collector on the session flow moves the root to a logged-in flow when a new session appears.
 * resolve builds the matching child node for each target, and a logged-in flow gets a fresh
 * session graph of its own.
 */
package io.element.android.appnav

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.newRoot
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.accountselect.api.AccountSelectEntryPoint
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.BackstackView
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.sessionstorage.api.SessionStore
import io.element.android.x.di.AppGraph
import io.element.android.x.di.SessionGraph
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * The app's root: the logged-in flow of the latest stored session, or the not-logged-in flow when
 * the session store holds none. With several stored sessions, the account select asks which one to
 * show first; its cancel shows the latest. A session stored while the not-logged-in flow shows, by
 * signing in, replaces it with that session's logged-in flow.
 */
@ContributesNode(AppScope::class)
@AssistedInject
class RootFlowNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val sessionStore: SessionStore,
    private val sessionGraphFactory: SessionGraph.Factory,
    private val accountSelectEntryPoint: AccountSelectEntryPoint,
    override val graph: AppGraph,
) : BaseFlowNode<RootFlowNode.NavTarget>(
    backstack = BackStack(
        initialElement = runBlocking { sessionStore.getAllSessions() }.let { sessions ->
            if (sessions.size > 1) NavTarget.AccountSelect
            else sessions.lastOrNull()?.let { NavTarget.LoggedInFlow(it.userId) } ?: NavTarget.NotLoggedInFlow
        },
        savedStateMap = buildContext.savedStateMap,
    ),
    buildContext = buildContext,
    plugins = plugins,
),
    DependencyInjectionGraphOwner {
    sealed interface NavTarget : Parcelable {
        @Parcelize data object NotLoggedInFlow : NavTarget
        /**
         * The user id is kept as a String; resolve wraps it in a SessionId when it builds the
         * graph.
         */
        @Parcelize data class LoggedInFlow(val sessionId: String) : NavTarget
        @Parcelize data object AccountSelect : NavTarget
    }

    override fun onBuilt() {
        super.onBuilt()
        // The collector lives as long as the node's lifecycle scope and skips any emission that
        // has no sessions. Only a NotLoggedInFlow on top is replaced, so an account select or a
        // logged-in flow already shown stays put. For example, [A] emitted while NotLoggedInFlow
        // is on top gives newRoot(LoggedInFlow(A)), and a later [A, B] finds LoggedInFlow(A) on
        // top and does nothing.
        lifecycleScope.launch {
            sessionStore.sessionsFlow().collect { sessions ->
                val latest = sessions.lastOrNull() ?: return@collect
                if (backstack.elements.value.lastOrNull()?.key?.navTarget == NavTarget.NotLoggedInFlow) {
                    Timber.i("Session of ${latest.userId} stored: showing its logged-in flow")
                    backstack.newRoot(NavTarget.LoggedInFlow(latest.userId))
                }
            }
        }
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.NotLoggedInFlow -> createNode<NotLoggedInFlowNode>(buildContext)
        NavTarget.AccountSelect -> accountSelectEntryPoint.createNode(this, buildContext, object : AccountSelectEntryPoint.Callback {
            override fun onCancel() {
                // The store is read again inside a coroutine, and if no session is left, the
                // account select stays on screen.
                lifecycleScope.launch { sessionStore.getLatestSession()?.let { backstack.newRoot(NavTarget.LoggedInFlow(it.userId)) } }
            }

            override fun onAccountSelected(sessionId: SessionId) {
                // newRoot replaces the whole backstack, so going back does not return to the
                // account select.
                backstack.newRoot(NavTarget.LoggedInFlow(sessionId.value))
            }
        })
        is NavTarget.LoggedInFlow -> {
            Timber.i("Showing the logged-in flow of ${navTarget.sessionId}")
            // The logged-in flow is built from the session's own graph, where its factory is bound.
            val sessionGraph = sessionGraphFactory.create(SessionId(navTarget.sessionId))
            @Suppress("UNCHECKED_CAST")
            val factory = sessionGraph.nodeFactories()[LoggedInFlowNode::class] as AssistedNodeFactory<LoggedInFlowNode>
            factory.create(buildContext, emptyList())
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        BackstackView(modifier)
    }
}
