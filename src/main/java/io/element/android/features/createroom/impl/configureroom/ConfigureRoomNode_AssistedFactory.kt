/*
 * Metro assisted factory that builds a ConfigureRoomNode from an Appyx BuildContext and plugins,
 * exposed through the generic AssistedNodeFactory interface.
 */
package io.element.android.features.createroom.impl.configureroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ConfigureRoomNode::class)
public fun interface ConfigureRoomNode_AssistedFactory : AssistedNodeFactory<ConfigureRoomNode> {
  /**
   * Narrows the return type to ConfigureRoomNode.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ConfigureRoomNode
}
