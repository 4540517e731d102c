package io.element.android.features.preferences.impl.notifications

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
    value = NotificationSettingsNode::class
)
public fun interface NotificationSettingsNode_AssistedFactory : AssistedNodeFactory<NotificationSettingsNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotificationSettingsNode

  public class Impl private constructor(
    private val delegateFactory: NotificationSettingsNode.MetroFactory,
  ) : NotificationSettingsNode_AssistedFactory {
    /**
     * Passes both arguments unchanged to NotificationSettingsNode.MetroFactory; this wrapper only
     * adapts that factory to the AssistedNodeFactory type.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotificationSettingsNode = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // InstanceFactory holds the single Impl built here, so every get through the returned
      // Provider yields that same factory object.
      @JvmStatic
      public fun create(delegateFactory: NotificationSettingsNode.MetroFactory): Provider<NotificationSettingsNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
