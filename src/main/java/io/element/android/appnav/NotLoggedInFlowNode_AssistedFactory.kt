package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Lets callers build a NotLoggedInFlowNode from only the build context and plugins. The delegate
 * factory supplies every other dependency.
 */
@AssistedFactory
@Origin(value = NotLoggedInFlowNode::class)
public interface NotLoggedInFlowNode_AssistedFactory : AssistedNodeFactory<NotLoggedInFlowNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotLoggedInFlowNode

  public class Impl private constructor(
    private val delegateFactory: NotLoggedInFlowNode.MetroFactory,
  ) : NotLoggedInFlowNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotLoggedInFlowNode {
      return delegateFactory.invoke(buildContext, plugins)
    }

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: NotLoggedInFlowNode.MetroFactory): Provider<NotLoggedInFlowNode_AssistedFactory> {
        // Holds a single Impl in an InstanceFactory, so each request for this factory returns that
        // same instance.
        return InstanceFactory(Impl(delegateFactory))
      }
    }
  }
}
