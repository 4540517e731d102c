/*
 * Builds a backstack that starts at the login target; resolve turns each target into a node, and
 * the callback handed to the login flow pushes the bug-report target onto that same backstack, so
 * the bug-report flow is stacked above login rather than replacing it.
 */
package io.element.android.appnav

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.features.login.api.LoginEntryPoint
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.libraries.architecture.BackstackView
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import kotlinx.parcelize.Parcelize

/**
 * The flow shown while no session is stored: the login flow, and the bug-report flow that its
 * report-a-problem link opens.
 */
@ContributesNode(AppScope::class)
@AssistedInject
class NotLoggedInFlowNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val loginEntryPoint: LoginEntryPoint,
) : BaseFlowNode<NotLoggedInFlowNode.NavTarget>(
    backstack = BackStack(
        initialElement = NavTarget.LoginFlow,
        savedStateMap = buildContext.savedStateMap,
    ),
    buildContext = buildContext,
    plugins = plugins,
) {
    /**
     * Both targets are Parcelable objects so that the backstack can save and restore them through
     * the build context's savedStateMap.
     */
    sealed interface NavTarget : Parcelable {
        @Parcelize data object LoginFlow : NavTarget
        @Parcelize data object BugReport : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.LoginFlow -> {
            // This callback is the only path from login to the bug-report flow; push keeps the
            // login target beneath it on the backstack.
            val callback = object : LoginEntryPoint.Callback {
                override fun navigateToBugReport() {
                    backstack.push(NavTarget.BugReport)
                }
            }
            // Login is started with neither an account provider nor a login hint.
            loginEntryPoint.createNode(this, buildContext, LoginEntryPoint.Params(accountProvider = null, loginHint = null), callback)
        }
        NavTarget.BugReport -> createNode<BugReportFlowNode>(buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        BackstackView(modifier)
    }
}
