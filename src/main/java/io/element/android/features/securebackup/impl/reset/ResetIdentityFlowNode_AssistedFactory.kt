package io.element.android.features.securebackup.impl.reset

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Forwards to the node's MetroFactory, so each call builds a ResetIdentityFlowNode from the
 * caller's BuildContext and plugins.
 */
@Origin(value = ResetIdentityFlowNode::class)
@AssistedFactory
interface ResetIdentityFlowNode_AssistedFactory : AssistedNodeFactory<ResetIdentityFlowNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ResetIdentityFlowNode

  class Impl private constructor(private val delegateFactory: ResetIdentityFlowNode.MetroFactory) : ResetIdentityFlowNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>) = delegateFactory(buildContext, plugins)

    companion object {
      // Wraps one Impl in an InstanceFactory, so every read of this provider returns the same
      // factory object.
      @JvmStatic
      fun create(delegateFactory: ResetIdentityFlowNode.MetroFactory): Provider<ResetIdentityFlowNode_AssistedFactory> =
        InstanceFactory<ResetIdentityFlowNode_AssistedFactory>(Impl(delegateFactory))
    }
  }
}
