/*
 * Declares a Metro assisted factory for NotificationsOptInNode, where the caller passes
 * BuildContext and plugins at creation time and the Metro graph supplies any other constructor
 * dependencies.
 */
package io.element.android.features.ftue.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = NotificationsOptInNode::class)
interface NotificationsOptInNode_AssistedFactory : AssistedNodeFactory<NotificationsOptInNode> {
  /**
   * Both arguments are assisted, so neither comes from the dependency graph.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotificationsOptInNode
}
