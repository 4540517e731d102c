package io.element.android.appnav

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.features.login.api.LoginEntryPoint
import io.element.android.libraries.architecture.BackstackView
import io.element.android.libraries.architecture.BaseFlowNode
import kotlinx.parcelize.Parcelize

/**
 * The flow shown while no session is stored: the login flow.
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
    /** What the flow's owner does when the user asks to report a problem. */
    interface Callback : Plugin {
        fun navigateToBugReport()
    }

    sealed interface NavTarget : Parcelable {
        @Parcelize data object LoginFlow : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.LoginFlow -> {
            val callback = object : LoginEntryPoint.Callback {
                override fun navigateToBugReport() {
                    plugins<Callback>().forEach { it.navigateToBugReport() }
                }
            }
            loginEntryPoint.createNode(this, buildContext, LoginEntryPoint.Params(accountProvider = null, loginHint = null), callback)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        BackstackView(modifier)
    }
}
