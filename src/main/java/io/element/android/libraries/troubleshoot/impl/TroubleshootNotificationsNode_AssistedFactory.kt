package io.element.android.libraries.troubleshoot.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

@AssistedFactory
@Origin(
  value = TroubleshootNotificationsNode::class,
)
/**
 * Only create is left open; buildContext and plugins come from each caller, not from the
 * dependency graph.
 */
public fun interface TroubleshootNotificationsNode_AssistedFactory : 
  AssistedNodeFactory<TroubleshootNotificationsNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): TroubleshootNotificationsNode

  /**
   * Forwards every create call to delegateFactory with the arguments unchanged.
   */
  public class Impl private constructor(
    private val delegateFactory: TroubleshootNotificationsNode.MetroFactory,
  ) : TroubleshootNotificationsNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): TroubleshootNotificationsNode = 
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: TroubleshootNotificationsNode.MetroFactory): Provider<TroubleshootNotificationsNode_AssistedFactory> = 
          InstanceFactory(Impl(delegateFactory))
    }
  }
}
