/*
 * Registers the flow node's assisted factory in the session scope's map of node factories, keyed
 * by the LinkNewDeviceFlowNode class, the same key DefaultLinkNewDeviceEntryPoint uses for its
 * lookup.
 */
package io.element.android.features.linknewdevice.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@ContributesTo(SessionScope::class)
@Origin(
    value = LinkNewDeviceFlowNode::class,
)
@BindingContainer
public interface LinkNewDeviceFlowNode_Module {
  /**
   * Binding to AssistedNodeFactory<*> lets factories for different node types share one map value
   * type.
   */
  @Binds
  @IntoMap
  @NodeKey(LinkNewDeviceFlowNode::class)
  public fun bindLinkNewDeviceFlowNodeFactory(factory: LinkNewDeviceFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
