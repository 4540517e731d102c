package io.element.android.features.linknewdevice.impl.screens.desktop

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@Origin(value = DesktopNoticeNode::class)
@AssistedFactory
interface DesktopNoticeNode_AssistedFactory : AssistedNodeFactory<DesktopNoticeNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): DesktopNoticeNode

  /**
   * Impl only forwards to the node's MetroFactory. Its constructor is private, so instances come
   * only from the companion create.
   */
  public class Impl private constructor(
    private val delegateFactory: DesktopNoticeNode.MetroFactory,
  ) : DesktopNoticeNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): DesktopNoticeNode =
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Wraps a single Impl in an InstanceFactory, so every request to the provider returns that
      // same Impl.
      @JvmStatic
      public fun create(delegateFactory: DesktopNoticeNode.MetroFactory): Provider<DesktopNoticeNode_AssistedFactory> =
          InstanceFactory(Impl(delegateFactory))
    }
  }
}
