package io.element.android.features.viewfolder.impl.file

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ViewFileNode::class)
interface ViewFileNode_AssistedFactory : AssistedNodeFactory<ViewFileNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ViewFileNode

  /**
   * Private constructor: instances come only from the companion create.
   */
  class Impl private constructor(
    private val delegateFactory: ViewFileNode.MetroFactory,
  ) : ViewFileNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): ViewFileNode {
      return delegateFactory.invoke(buildContext, plugins)
    }

    companion object {
      @JvmStatic
      fun create(delegateFactory: ViewFileNode.MetroFactory): Provider<ViewFileNode_AssistedFactory> {
        // The single Impl is wrapped in InstanceFactory, so each lookup through this Provider
        // returns the same factory object.
        return InstanceFactory(Impl(delegateFactory))
      }
    }
  }
}
