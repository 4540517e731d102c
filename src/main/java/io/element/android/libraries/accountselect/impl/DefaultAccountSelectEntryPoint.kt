/*
 * Provides the account-select entry point to the app graph and builds its node through the node
 * factory of the nearest graph.
 */
package io.element.android.libraries.accountselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.element.android.libraries.accountselect.api.AccountSelectEntryPoint
import io.element.android.libraries.architecture.createNode

@ContributesBinding(AppScope::class)
@Inject
class DefaultAccountSelectEntryPoint : AccountSelectEntryPoint {
    /**
     * The callback reaches the node as its only plugin. Creation fails with an error if no
     * ancestor graph maps a factory to AccountSelectNode.
     */
    override fun createNode(parentNode: Node, buildContext: BuildContext, callback: AccountSelectEntryPoint.Callback): Node =
        parentNode.createNode<AccountSelectNode>(buildContext, listOf(callback))
}
