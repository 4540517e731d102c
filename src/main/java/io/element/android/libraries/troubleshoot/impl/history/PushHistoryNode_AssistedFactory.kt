/*
 * Metro assisted factory that builds a PushHistoryNode from an Appyx BuildContext and plugins,
 * exposed as the shared AssistedNodeFactory type for generic node creation.
 */
package io.element.android.libraries.troubleshoot.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = PushHistoryNode::class,
)
public fun interface PushHistoryNode_AssistedFactory : AssistedNodeFactory<PushHistoryNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): PushHistoryNode
}
