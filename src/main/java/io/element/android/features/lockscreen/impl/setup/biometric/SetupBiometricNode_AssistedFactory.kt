package io.element.android.features.lockscreen.impl.setup.biometric

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(SetupBiometricNode::class)
public interface SetupBiometricNode_AssistedFactory : AssistedNodeFactory<SetupBiometricNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SetupBiometricNode

  /**
   * Passes each create call straight to the single delegate; the private constructor leaves the
   * companion create as the only way to build one.
   */
  public class Impl private constructor(
    private val delegateFactory: SetupBiometricNode.MetroFactory,
  ) : SetupBiometricNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SetupBiometricNode = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // InstanceFactory holds one Impl, so every lookup shares that same instance.
      @JvmStatic
      public fun create(delegateFactory: SetupBiometricNode.MetroFactory): Provider<SetupBiometricNode_AssistedFactory> =
        InstanceFactory<SetupBiometricNode_AssistedFactory>(Impl(delegateFactory))
    }
  }
}
