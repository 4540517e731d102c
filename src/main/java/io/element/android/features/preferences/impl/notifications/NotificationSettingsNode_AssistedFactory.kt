/*
 * Declares the factory that builds a NotificationSettingsNode from an Appyx BuildContext and
 * plugin list, with both values passed in at each call rather than taken from the dependency
 * graph.
 */
package io.element.android.features.preferences.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = NotificationSettingsNode::class
)
public fun interface NotificationSettingsNode_AssistedFactory : AssistedNodeFactory<NotificationSettingsNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotificationSettingsNode
}
