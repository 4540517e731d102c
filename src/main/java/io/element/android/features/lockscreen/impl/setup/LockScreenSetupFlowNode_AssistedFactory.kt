package io.element.android.features.lockscreen.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(LockScreenSetupFlowNode::class)
public interface LockScreenSetupFlowNode_AssistedFactory : AssistedNodeFactory<LockScreenSetupFlowNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): LockScreenSetupFlowNode

  /**
   * Impl holds one delegate and forwards every create call to it unchanged; the private
   * constructor means instances come only from the companion create.
   */
  public class Impl private constructor(
    private val delegateFactory: LockScreenSetupFlowNode.MetroFactory,
  ) : LockScreenSetupFlowNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): LockScreenSetupFlowNode = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Wraps one Impl in an InstanceFactory, so every lookup returns that same instance.
      @JvmStatic
      public fun create(delegateFactory: LockScreenSetupFlowNode.MetroFactory): Provider<LockScreenSetupFlowNode_AssistedFactory> =
        InstanceFactory<LockScreenSetupFlowNode_AssistedFactory>(Impl(delegateFactory))
    }
  }
}
