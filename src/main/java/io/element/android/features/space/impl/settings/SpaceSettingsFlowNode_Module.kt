/*
 * Adds the SpaceSettingsFlowNode assisted factory to the SpaceFlowScope graph, in a map of
 * AssistedNodeFactory entries keyed by node class.
 */
package io.element.android.features.space.impl.settings

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.features.space.impl.di.SpaceFlowScope
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(scope = SpaceFlowScope::class)
@Origin(value = SpaceSettingsFlowNode::class)
interface SpaceSettingsFlowNode_Module {
  /**
   * The return type is AssistedNodeFactory<*> so factories for different node types fit the same
   * map, with SpaceSettingsFlowNode::class as this entry's key.
   */
  @Binds
  @IntoMap
  @NodeKey(value = SpaceSettingsFlowNode::class)
  fun bindSpaceSettingsFlowNodeFactory(factory: SpaceSettingsFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
