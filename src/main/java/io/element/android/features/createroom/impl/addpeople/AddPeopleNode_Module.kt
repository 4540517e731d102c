/*
 * Registers AddPeopleNode's assisted factory in the session-scoped graph, so it can be looked up
 * by node class from a multibound map of factories.
 */
package io.element.android.features.createroom.impl.addpeople

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(scope = SessionScope::class)
@Origin(AddPeopleNode::class)
public interface AddPeopleNode_Module {
  /**
   * Maps the AddPeopleNode class key to the factory itself, widened to AssistedNodeFactory<*> as
   * the map value.
   */
  @Binds
  @IntoMap
  @NodeKey(AddPeopleNode::class)
  public fun bindAddPeopleNodeFactory(factory: AddPeopleNode_AssistedFactory): AssistedNodeFactory<*>
}
