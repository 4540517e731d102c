/*
 * Declares the Metro assisted factory that builds a MediaViewerNode from an Appyx build context
 * and plugin list.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = MediaViewerNode::class)
public fun interface MediaViewerNode_AssistedFactory : AssistedNodeFactory<MediaViewerNode> {
  /**
   * The caller supplies only the build context and plugins, and Metro injects any other
   * constructor arguments from the graph.
   */
  public override fun create(
    buildContext: BuildContext,
    plugins: List<Plugin>,
  ): MediaViewerNode
}
