/*
 * Registers the notification settings node factory with the session-scoped dependency graph, so
 * code that creates nodes by class can find it there.
 */
package io.element.android.features.preferences.impl.notifications

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(
    scope = SessionScope::class,
)
@Origin(
    value = NotificationSettingsNode::class
)
public interface NotificationSettingsNode_Module {
  @Binds
  @IntoMap
  @NodeKey(
    value = NotificationSettingsNode::class
  )
  /**
   * Adds the typed factory, widened to AssistedNodeFactory<*>, to a map keyed by
   * NotificationSettingsNode::class, so a lookup with that class returns this factory.
   */
  public fun bindNotificationSettingsNodeFactory(factory: NotificationSettingsNode_AssistedFactory): AssistedNodeFactory<*>
}
