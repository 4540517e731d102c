package io.element.android.features.login.impl.screens.securitybanner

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
    value = SecurityBannerNode::class,
)
/**
 * Factory for the node that takes the caller's BuildContext and plugins; building the node itself
 * is left to SecurityBannerNode.MetroFactory.
 */
public fun interface SecurityBannerNode_AssistedFactory : AssistedNodeFactory<SecurityBannerNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityBannerNode

  public class Impl private constructor(
    private val delegateFactory: SecurityBannerNode.MetroFactory,
  ) : SecurityBannerNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityBannerNode {
      return delegateFactory(buildContext, plugins)
    }

    public companion object {
      /**
       * Wraps a single Impl in an InstanceFactory, so every lookup returns the same factory
       * object.
       */
      @JvmStatic
      public fun create(delegateFactory: SecurityBannerNode.MetroFactory): Provider<SecurityBannerNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
