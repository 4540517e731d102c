/*
 * Declares the assisted factory that the Metro graph implements to build a RootFlowNode from an
 * Appyx build context and a plugin list supplied at creation time.
 */
package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = RootFlowNode::class)
public interface RootFlowNode_AssistedFactory : AssistedNodeFactory<RootFlowNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): RootFlowNode
}
