/*
 * Wraps the bug-report screen in a flow whose back stack starts at Root, its only target. resolve
 * turns Root into a BugReportNode, and View draws the node on top of the stack. The back stack is
 * built with buildContext.savedStateMap, so saved navigation state is handed back to it when the
 * node is rebuilt.
 */
package io.element.android.features.rageshake.impl.bugreport

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.architecture.BackstackView
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import kotlinx.parcelize.Parcelize

/** Report a problem: the bug-report screen; leaving it leaves the flow. */
@ContributesNode(AppScope::class)
@AssistedInject
class BugReportFlowNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
) : BaseFlowNode<BugReportFlowNode.NavTarget>(
    backstack = BackStack(
        initialElement = NavTarget.Root,
        savedStateMap = buildContext.savedStateMap,
    ),
    buildContext = buildContext,
    plugins = plugins,
) {
    /**
     * Targets must be Parcelable so the back stack can be written into saved state.
     */
    sealed interface NavTarget : Parcelable {
        @Parcelize data object Root : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The when over the sealed type has no else branch, so a new target fails to compile until
        // it resolves to a node.
        NavTarget.Root -> createNode<BugReportNode>(buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Delegates drawing of the current back-stack node to BackstackView, passing the caller's
        // modifier.
        BackstackView(modifier)
    }
}
