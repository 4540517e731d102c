/*
 * Declares the Metro assisted factory that builds ShareLocationNode, exposed through the shared
 * AssistedNodeFactory contract so callers can create the node without knowing its concrete
 * dependencies.
 */
package io.element.android.features.location.impl.share

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

/** @see io.element.android.features.location.impl.share.ShareLocationNode */
@Origin(
    value = ShareLocationNode::class,
  )
@AssistedFactory
public interface ShareLocationNode_AssistedFactory : AssistedNodeFactory<ShareLocationNode> {
  /**
   * Callers pass only the appyx build context and plugins, and Metro's graph supplies any other
   * constructor parameters.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ShareLocationNode
}
