/*
 * Registers MessagesFlowNode's assisted factory in the room-scoped graph's node factory map, keyed
 * by the node class. The @Binds method only widens its type to AssistedNodeFactory<*>, so one map
 * can hold factories for different node types.
 */
package io.element.android.features.messages.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

@ContributesTo(RoomScope::class)
@BindingContainer
@Origin(MessagesFlowNode::class)
interface MessagesFlowNode_Module {
  @Binds
  @IntoMap
  @NodeKey(MessagesFlowNode::class)
  fun bindMessagesFlowNodeFactory(factory: MessagesFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
