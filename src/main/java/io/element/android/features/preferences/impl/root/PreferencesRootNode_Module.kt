/*
 * Contributes to the session-scoped graph a binding that adds the PreferencesRootNode factory to a
 * map of node factories keyed by node class.
 */
package io.element.android.features.preferences.impl.root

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
@Origin(PreferencesRootNode::class)
public interface PreferencesRootNode_Module {
  /**
   * Binds the concrete factory as a wildcard AssistedNodeFactory; IntoMap makes it one map entry
   * under the PreferencesRootNode key.
   */
  @Binds
  @IntoMap
  @NodeKey(PreferencesRootNode::class)
  public fun bindPreferencesRootNodeFactory(factory: PreferencesRootNode_AssistedFactory): AssistedNodeFactory<*>
}
