package io.element.android.appnav

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.architecture.BackstackView
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.di.SessionScope
import io.element.android.x.di.SessionGraph
import kotlinx.parcelize.Parcelize

/**
 * The flow of a logged-in session. The screens of its home are not in this tree (README), so its
 * one target shows nothing of its own. It owns the session graph that built it, so the nodes below
 * it are built from that graph.
 */
@ContributesNode(SessionScope::class)
@AssistedInject
class LoggedInFlowNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    override val graph: SessionGraph,
) : BaseFlowNode<LoggedInFlowNode.NavTarget>(
    backstack = BackStack(
        initialElement = NavTarget.Home,
        savedStateMap = buildContext.savedStateMap,
    ),
    buildContext = buildContext,
    plugins = plugins,
),
    DependencyInjectionGraphOwner {
    sealed interface NavTarget : Parcelable {
        @Parcelize data object Home : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Home -> Node(buildContext = buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        BackstackView(modifier, transitionHandler = rememberLoggedInFlowTransitionHandler(backstack))
    }
}
