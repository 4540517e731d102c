package io.element.android.features.space.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = SpaceSettingsFlowNode::class)
interface SpaceSettingsFlowNode_AssistedFactory : AssistedNodeFactory<SpaceSettingsFlowNode> {
  override abstract fun create(buildContext: BuildContext, plugins: List<Plugin>): SpaceSettingsFlowNode

  /**
   * The private constructor means an Impl can only be obtained through the companion create.
   */
  public class Impl private constructor(
    private val delegateFactory: SpaceSettingsFlowNode.MetroFactory,
  ) : SpaceSettingsFlowNode_AssistedFactory {
    /**
     * Forwards both arguments unchanged, so the node gets exactly the context and plugins passed
     * in.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): SpaceSettingsFlowNode =
        delegateFactory(buildContext, plugins)

    /**
     * Wraps one Impl in an InstanceFactory, so every lookup through the returned Provider yields
     * that same factory.
     */
    public companion object {
      @JvmStatic
      public fun create(delegateFactory: SpaceSettingsFlowNode.MetroFactory): Provider<SpaceSettingsFlowNode_AssistedFactory> =
          InstanceFactory(Impl(delegateFactory))
    }
  }
}
