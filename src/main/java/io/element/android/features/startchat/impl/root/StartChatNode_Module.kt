/*
 * Adds StartChatNode_AssistedFactory to the session-scoped dependency graph as an
 * AssistedNodeFactory map entry keyed by StartChatNode::class, so code that looks up node
 * factories by class can build this node.
 */
package io.element.android.features.startchat.impl.root

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(SessionScope::class)
@Origin(StartChatNode::class)
public interface StartChatNode_Module {
  /**
   * The supplied factory becomes the map value unchanged, only widened to AssistedNodeFactory<*>.
   */
  @Binds
  @IntoMap
  @NodeKey(StartChatNode::class)
  public fun bindStartChatNodeFactory(factory: StartChatNode_AssistedFactory): AssistedNodeFactory<*>
}
