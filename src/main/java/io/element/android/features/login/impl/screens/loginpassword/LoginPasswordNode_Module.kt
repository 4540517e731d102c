/*
 * Registers the LoginPasswordNode factory in the application scope, making it reachable by node
 * class in the map of AssistedNodeFactory entries.
 */
package io.element.android.features.login.impl.screens.loginpassword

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
@Origin(value = LoginPasswordNode::class)
public interface LoginPasswordNode_Module {
  /**
   * Adds the factory to the map under LoginPasswordNode::class; widening to AssistedNodeFactory<*>
   * lets one map hold factories for different node types.
   */
  @Binds
  @IntoMap
  @NodeKey(value = LoginPasswordNode::class)
  public fun bindLoginPasswordNodeFactory(factory: LoginPasswordNode_AssistedFactory): AssistedNodeFactory<*>
}
