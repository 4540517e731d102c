package io.element.android.features.securebackup.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Exposes SecureBackupRootNode creation through the shared AssistedNodeFactory contract, so
 * callers pass only the build context and plugins.
 */
@AssistedFactory
@Origin(value = SecureBackupRootNode::class)
public interface SecureBackupRootNode_AssistedFactory : AssistedNodeFactory<SecureBackupRootNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecureBackupRootNode

  /**
   * Holds no state beyond the delegate and forwards both arguments to it unchanged.
   */
  public class Impl private constructor(
    private val delegateFactory: SecureBackupRootNode.MetroFactory,
  ) : SecureBackupRootNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>):
        SecureBackupRootNode = delegateFactory.invoke(
        buildContext,
        plugins,
    )

    public companion object {
      // Wraps one Impl built here, so every lookup through this Provider returns that same
      // factory.
      @JvmStatic
      public fun create(delegateFactory: SecureBackupRootNode.MetroFactory): Provider<SecureBackupRootNode_AssistedFactory> = InstanceFactory(Impl(
          delegateFactory
          ))
    }
  }
}
