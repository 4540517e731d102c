package io.element.android.features.ftue.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

@AssistedFactory
@Origin(value = NotificationsOptInNode::class)
interface NotificationsOptInNode_AssistedFactory : AssistedNodeFactory<NotificationsOptInNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotificationsOptInNode

  /**
   * The constructor is private, so instances come only from the companion's create.
   */
  class Impl private constructor(delegateFactory: NotificationsOptInNode.MetroFactory) : NotificationsOptInNode_AssistedFactory {
    private val delegateFactory: NotificationsOptInNode.MetroFactory = delegateFactory

    override fun create(buildContext: BuildContext, plugins: List<Plugin>): NotificationsOptInNode {
      // Forwards both arguments unchanged, so the delegate alone decides how the node is built.
      return delegateFactory.invoke(buildContext, plugins)
    }

    companion object {
      @JvmStatic
      fun create(delegateFactory: NotificationsOptInNode.MetroFactory): Provider<NotificationsOptInNode_AssistedFactory> {
        // Wraps one Impl in an InstanceFactory, so every request to this provider returns that
        // same instance.
        return InstanceFactory(Impl(delegateFactory))
      }
    }
  }
}
