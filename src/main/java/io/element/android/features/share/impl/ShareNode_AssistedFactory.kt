package io.element.android.features.share.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = ShareNode::class)
interface ShareNode_AssistedFactory : AssistedNodeFactory<ShareNode> {
  fun create(buildContext: BuildContext,plugins: List<Plugin>): ShareNode

  class Impl private constructor(
    private val delegateFactory: ShareNode.MetroFactory
  ) : ShareNode_AssistedFactory {
    /**
     * Forwards both arguments unchanged; ShareNode's remaining dependencies are supplied by
     * ShareNode.MetroFactory.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): ShareNode =
      delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Wraps a single Impl in an InstanceFactory, so every request for this provider returns that
      // same factory object.
      @JvmStatic
      public fun create(delegateFactory: ShareNode.MetroFactory):
          Provider<ShareNode_AssistedFactory> =
          InstanceFactory(ShareNode_AssistedFactory.Impl(delegateFactory))
    }
  }
}
