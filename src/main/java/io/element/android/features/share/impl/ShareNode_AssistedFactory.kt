/*
 * Declares a Metro assisted factory that builds a ShareNode from an Appyx build context and a list
 * of plugins.
 */
package io.element.android.features.share.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = ShareNode::class)
interface ShareNode_AssistedFactory : AssistedNodeFactory<ShareNode> {
  /**
   * Both arguments are passed by the caller at creation time rather than injected.
   */
  override fun create(buildContext: BuildContext,plugins: List<Plugin>): ShareNode
}
