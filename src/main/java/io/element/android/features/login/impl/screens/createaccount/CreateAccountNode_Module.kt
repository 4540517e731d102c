/*
 * Contributes a binding to the app-scoped Metro graph, so the CreateAccountNode assisted factory
 * is added to a map of node factories keyed by node class.
 */
package io.element.android.features.login.impl.screens.createaccount

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import kotlin.DeprecationLevel

@ContributesTo(AppScope::class)
@BindingContainer
@Origin(CreateAccountNode::class)
public interface CreateAccountNode_Module {
  /**
   * The return type is widened to AssistedNodeFactory<*> so that one map can hold factories for
   * any node type, found by the NodeKey class.
   */
  @Binds
  @IntoMap
  @NodeKey(CreateAccountNode::class)
  public fun bindCreateAccountNodeFactory(factory: CreateAccountNode_AssistedFactory): AssistedNodeFactory<*>
}
