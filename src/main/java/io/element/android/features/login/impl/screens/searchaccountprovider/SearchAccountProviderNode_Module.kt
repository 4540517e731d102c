/*
 * Binds SearchAccountProviderNode's assisted factory into an AppScope map of AssistedNodeFactory
 * values keyed by the node class, so holders of that map can build the node from its class.
 */
package io.element.android.features.login.impl.screens.searchaccountprovider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(AppScope::class)
@Origin(SearchAccountProviderNode::class)
public interface SearchAccountProviderNode_Module {
  /**
   * With Binds the function needs no body: the factory is returned as its AssistedNodeFactory
   * supertype.
   */
  @Binds
  @IntoMap
  @NodeKey(SearchAccountProviderNode::class)
  public fun bindSearchAccountProviderNodeFactory(factory: SearchAccountProviderNode_AssistedFactory): AssistedNodeFactory<*>
}
