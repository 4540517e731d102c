/*
 * Metro assisted factory that creates ViewFileNode instances through the shared
 * AssistedNodeFactory interface.
 */
package io.element.android.features.viewfolder.impl.file

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ViewFileNode::class)
interface ViewFileNode_AssistedFactory : AssistedNodeFactory<ViewFileNode> {
  /**
   * Both arguments come from the caller on each call, not from the dependency graph.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ViewFileNode
}
