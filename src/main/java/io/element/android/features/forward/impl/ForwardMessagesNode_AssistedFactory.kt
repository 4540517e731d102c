package io.element.android.features.forward.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = ForwardMessagesNode::class)
public fun interface ForwardMessagesNode_AssistedFactory : AssistedNodeFactory<ForwardMessagesNode> {
  /**
   * Callers supply only the build context and plugins; the delegate builds the node.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ForwardMessagesNode

  public class Impl private constructor(
    private val delegateFactory: ForwardMessagesNode.MetroFactory,
  ) : ForwardMessagesNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ForwardMessagesNode = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Wraps one Impl in an InstanceFactory, so every injection gets the same factory instance.
      @JvmStatic
      public fun create(delegateFactory: ForwardMessagesNode.MetroFactory): Provider<ForwardMessagesNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
