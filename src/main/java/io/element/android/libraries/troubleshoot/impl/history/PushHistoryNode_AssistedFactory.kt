package io.element.android.libraries.troubleshoot.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = PushHistoryNode::class,
)
public fun interface PushHistoryNode_AssistedFactory : AssistedNodeFactory<PushHistoryNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): PushHistoryNode

  /**
   * The constructor is private, so an Impl can only be obtained through the companion's create.
   */
  public class Impl private constructor(
    private val delegateFactory: PushHistoryNode.MetroFactory,
  ) : PushHistoryNode_AssistedFactory  {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): PushHistoryNode {
      // Both arguments pass through unchanged, so the node gets the same build context and plugin
      // list the caller supplied.
      return delegateFactory.invoke(buildContext = buildContext, plugins = plugins)
    }

    public companion object {
      /**
       * InstanceFactory wraps one Impl, so this provider hands out that same factory on every
       * request.
       */
      @JvmStatic
      public fun create(delegateFactory: PushHistoryNode.MetroFactory):
          Provider<PushHistoryNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
