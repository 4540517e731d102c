/*
 * Declares the Metro assisted factory that creates ResetIdentityFlowNode from an Appyx build
 * context and plugin list, typed as the shared AssistedNodeFactory so generic node-building code
 * can call it.
 */
package io.element.android.features.securebackup.impl.reset

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin

import io.element.android.libraries.architecture.AssistedNodeFactory

@Origin(value = ResetIdentityFlowNode::class)
@AssistedFactory
interface ResetIdentityFlowNode_AssistedFactory : AssistedNodeFactory<ResetIdentityFlowNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ResetIdentityFlowNode
}
