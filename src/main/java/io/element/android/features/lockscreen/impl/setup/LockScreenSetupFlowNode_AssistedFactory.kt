/*
 * Lets the Metro graph supply the dependencies of LockScreenSetupFlowNode while callers pass its
 * BuildContext and plugin list when creating it.
 */
package io.element.android.features.lockscreen.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(LockScreenSetupFlowNode::class)
public interface LockScreenSetupFlowNode_AssistedFactory : AssistedNodeFactory<LockScreenSetupFlowNode> {
  /**
   * Both arguments become the node's assisted parameters.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): LockScreenSetupFlowNode
}
