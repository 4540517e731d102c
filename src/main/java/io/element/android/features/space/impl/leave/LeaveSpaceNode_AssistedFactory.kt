package io.element.android.features.space.impl.leave

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(LeaveSpaceNode::class)
public interface LeaveSpaceNode_AssistedFactory : AssistedNodeFactory<LeaveSpaceNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): LeaveSpaceNode

  /**
   * Forwards create to the node's MetroFactory unchanged; the private constructor means instances
   * come only from the companion create.
   */
  public class Impl private constructor(
    private val delegateFactory: LeaveSpaceNode.MetroFactory,
  ) : LeaveSpaceNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): LeaveSpaceNode =
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Wraps one Impl in an InstanceFactory, so the provider always hands back that same
      // instance.
      @JvmStatic
      public fun create(delegateFactory: LeaveSpaceNode.MetroFactory): Provider<LeaveSpaceNode_AssistedFactory> =
          InstanceFactory(Impl(delegateFactory))
    }
  }
}
