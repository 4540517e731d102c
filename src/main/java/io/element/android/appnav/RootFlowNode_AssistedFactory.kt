package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Lets callers build a RootFlowNode from only the build context and plugins. The delegate factory
 * supplies every other dependency.
 */
@AssistedFactory
@Origin(value = RootFlowNode::class)
public interface RootFlowNode_AssistedFactory : AssistedNodeFactory<RootFlowNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): RootFlowNode

  public class Impl private constructor(
    private val delegateFactory: RootFlowNode.MetroFactory,
  ) : RootFlowNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): RootFlowNode {
      // Operator call on the delegate, the same as calling invoke explicitly.
      return delegateFactory(buildContext, plugins)
    }

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: RootFlowNode.MetroFactory): Provider<RootFlowNode_AssistedFactory> {
        // Holds a single Impl in an InstanceFactory, so each request returns that same instance.
        return InstanceFactory(Impl(delegateFactory))
      }
    }
  }
}
