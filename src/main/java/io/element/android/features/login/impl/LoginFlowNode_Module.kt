/*
 * Puts the LoginFlowNode factory into the app scope's map of node factories, keyed by the node's
 * class, so that the node can be looked up by that class.
 */
package io.element.android.features.login.impl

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
@Origin(LoginFlowNode::class)
public interface LoginFlowNode_Module {
  @Binds
  @IntoMap
  @NodeKey(LoginFlowNode::class)
  public fun bindLoginFlowNodeFactory(factory: LoginFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
