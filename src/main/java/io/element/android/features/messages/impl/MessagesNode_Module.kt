/*
 * Adds MessagesNode's assisted factory to the room-scoped graph's node factory map under the
 * MessagesNode class key. Binding it as AssistedNodeFactory<*> lets factories for different node
 * types share one map.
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
@Origin(MessagesNode::class)
interface MessagesNode_Module {
  @Binds
  @IntoMap
  @NodeKey(MessagesNode::class)
  fun bindMessagesNodeFactory(factory: MessagesNode_AssistedFactory): AssistedNodeFactory<*>
}
