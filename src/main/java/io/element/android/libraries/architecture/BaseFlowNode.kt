package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack

/** A node that shows one child at a time, the top of its [backstack]. */
abstract class BaseFlowNode<NavTarget : Any>(
    val backstack: BackStack<NavTarget>,
    buildContext: BuildContext,
    plugins: List<Plugin> = emptyList(),
) : ParentNode<NavTarget>(
    navModel = backstack,
    buildContext = buildContext,
    plugins = plugins,
)
