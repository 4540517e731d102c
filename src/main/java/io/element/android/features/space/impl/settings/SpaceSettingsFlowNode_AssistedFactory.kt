/*
 * Declares the Metro assisted factory that builds a SpaceSettingsFlowNode from an Appyx
 * BuildContext and plugin list, the values passed in at creation rather than injected.
 */
package io.element.android.features.space.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = SpaceSettingsFlowNode::class)
interface SpaceSettingsFlowNode_AssistedFactory : AssistedNodeFactory<SpaceSettingsFlowNode> {
  override abstract fun create(buildContext: BuildContext, plugins: List<Plugin>): SpaceSettingsFlowNode
}
