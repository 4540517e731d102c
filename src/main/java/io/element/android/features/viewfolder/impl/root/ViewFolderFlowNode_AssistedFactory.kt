package io.element.android.features.viewfolder.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

/**
 * Callers pass only the build context and plugins. Impl forwards both unchanged to MetroFactory,
 * which builds the ViewFolderFlowNode.
 */
@AssistedFactory
@Origin(value = ViewFolderFlowNode::class)
fun interface ViewFolderFlowNode_AssistedFactory : AssistedNodeFactory<ViewFolderFlowNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ViewFolderFlowNode

  class Impl private constructor(private val delegateFactory: ViewFolderFlowNode.MetroFactory) :
      ViewFolderFlowNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): ViewFolderFlowNode =
        delegateFactory.invoke(buildContext, plugins)

    companion object {
      // InstanceFactory holds one Impl, so every lookup through this provider gets the same
      // factory object.
      @JvmStatic
      fun create(
        delegateFactory: ViewFolderFlowNode.MetroFactory
      ): Provider<ViewFolderFlowNode_AssistedFactory> =
          InstanceFactory(ViewFolderFlowNode_AssistedFactory.Impl(delegateFactory))
    }
  }
}
