package io.element.android.appnav

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * Binds the assisted factory of [RootFlowNode] into the node factory map.
 */
@Origin(value = RootFlowNode::class)
@BindingContainer
@ContributesTo(AppScope::class)
public interface RootFlowNode_Module {
  /**
   * Only the signature matters: Metro implements the binding. The factory is bound as
   * AssistedNodeFactory under the RootFlowNode key.
   */
  @Binds
  @IntoMap
  @NodeKey(RootFlowNode::class)
  public fun bindRootFlowNodeFactory(factory: RootFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
