/*
 * Declares the one-method factory type that builds a ForwardMessagesNode from a build context and
 * a plugin list, marked as an assisted factory for the dependency graph.
 */
package io.element.android.features.forward.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = ForwardMessagesNode::class)
public fun interface ForwardMessagesNode_AssistedFactory : AssistedNodeFactory<ForwardMessagesNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ForwardMessagesNode
}
