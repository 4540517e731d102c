package io.element.android.features.invite.impl.declineandblock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = DeclineAndBlockNode::class)
public fun interface DeclineAndBlockNode_AssistedFactory : AssistedNodeFactory<DeclineAndBlockNode> {
  /**
   * Callers supply only buildContext and plugins; every other dependency of the node is filled in
   * by the graph.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): DeclineAndBlockNode

  public class Impl private constructor(
    private val delegateFactory: DeclineAndBlockNode.MetroFactory,
  ) : DeclineAndBlockNode_AssistedFactory {
    /**
     * Passes both arguments unchanged to the node's MetroFactory.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): DeclineAndBlockNode = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: DeclineAndBlockNode.MetroFactory): Provider<DeclineAndBlockNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
