package io.element.android.features.securityandprivacy.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

/**
 * One factory per node class; callers supply only the BuildContext and plugins, and everything
 * else comes from the delegate.
 */
@AssistedFactory
@Origin(value = SecurityAndPrivacyNode::class)
fun interface SecurityAndPrivacyNode_AssistedFactory : AssistedNodeFactory<SecurityAndPrivacyNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityAndPrivacyNode

  public class Impl private constructor(
    private val delegateFactory: SecurityAndPrivacyNode.MetroFactory,
  ) : SecurityAndPrivacyNode_AssistedFactory {
    /**
     * Each call builds a new node and passes both arguments straight through to the delegate.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityAndPrivacyNode =
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: SecurityAndPrivacyNode.MetroFactory): Provider<SecurityAndPrivacyNode_AssistedFactory> =
          InstanceFactory(Impl(delegateFactory))
    }
  }
}
