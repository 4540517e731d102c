/*
 * Declares how an AccountSelectNode is built from a build context and plugins. The plugins must
 * include the Callback that the node requires when it is constructed.
 */
package io.element.android.libraries.accountselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = AccountSelectNode::class)
fun interface AccountSelectNode_AssistedFactory : AssistedNodeFactory<AccountSelectNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): AccountSelectNode
}
