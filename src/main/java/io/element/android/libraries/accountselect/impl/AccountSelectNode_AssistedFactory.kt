package io.element.android.libraries.accountselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

/**
 * Only the build context and plugins come from the caller. Impl hands them to MetroFactory without
 * change.
 */
@AssistedFactory
@Origin(value = AccountSelectNode::class)
fun interface AccountSelectNode_AssistedFactory : AssistedNodeFactory<AccountSelectNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): AccountSelectNode

  class Impl private constructor(private val delegateFactory: AccountSelectNode.MetroFactory) :
      AccountSelectNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): AccountSelectNode =
        delegateFactory.invoke(buildContext, plugins)

    companion object {
      // Wraps a single Impl in InstanceFactory, so the provider hands back that same factory on
      // every call.
      @JvmStatic
      fun create(
        delegateFactory: AccountSelectNode.MetroFactory
      ): Provider<AccountSelectNode_AssistedFactory> =
          InstanceFactory(AccountSelectNode_AssistedFactory.Impl(delegateFactory))
    }
  }
}
