/*
 * Lets the Metro graph supply the dependencies of SetupBiometricNode while callers provide its
 * BuildContext and plugins when creating it.
 */
package io.element.android.features.lockscreen.impl.setup.biometric

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(SetupBiometricNode::class)
public interface SetupBiometricNode_AssistedFactory : AssistedNodeFactory<SetupBiometricNode> {
  /**
   * Both arguments become the node's assisted parameters.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SetupBiometricNode
}
