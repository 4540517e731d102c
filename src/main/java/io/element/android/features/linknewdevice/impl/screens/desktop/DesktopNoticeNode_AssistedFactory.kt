/*
 * Metro assisted factory for DesktopNoticeNode: the dependency graph supplies the presenter, while
 * callers pass the BuildContext and a plugin list that must contain the node's Callback.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@Origin(value = DesktopNoticeNode::class)
@AssistedFactory
interface DesktopNoticeNode_AssistedFactory : AssistedNodeFactory<DesktopNoticeNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): DesktopNoticeNode
}
