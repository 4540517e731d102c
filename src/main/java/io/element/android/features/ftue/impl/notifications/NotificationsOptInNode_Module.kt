/*
 * Contributes the assisted factory to the app-scoped Metro graph as a map entry keyed by
 * NotificationsOptInNode's class, so a node factory can be looked up by node type.
 */
package io.element.android.features.ftue.impl.notifications

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(scope = AppScope::class)
@Origin(value = NotificationsOptInNode::class)
interface NotificationsOptInNode_Module {
  /**
   * Binding to AssistedNodeFactory<*> lets factories for different node types share one map value
   * type.
   */
  @IntoMap
  @NodeKey(value = NotificationsOptInNode::class)
  @Binds
  fun bindNotificationsOptInNodeFactory(factory: NotificationsOptInNode_AssistedFactory): AssistedNodeFactory<*>
}
