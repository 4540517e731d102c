/*
 * Registers the DirectLoginNode factory in the application scope, so code holding the map of
 * AssistedNodeFactory entries can look it up by node class.
 */
package io.element.android.features.login.impl.screens.directlogin

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * Contributed Binding module.
 */
@BindingContainer
@ContributesTo(scope = AppScope::class)
@Origin(value = DirectLoginNode::class)
public interface DirectLoginNode_Module {
  /**
   * Binds the factory into a map keyed by DirectLoginNode::class; the value type is widened to
   * AssistedNodeFactory<*> so factories for different nodes can share one map.
   */
  @Binds
  @IntoMap
  @NodeKey(value = DirectLoginNode::class)
  public fun bindDirectLoginNodeFactory(factory: DirectLoginNode_AssistedFactory): AssistedNodeFactory<*>
}
