/*
 * Declares the assisted factory that builds an OnBoardingNode from an Appyx BuildContext and
 * plugin list; Origin ties it to OnBoardingNode.
 */
package io.element.android.features.login.impl.screens.onboarding

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(OnBoardingNode::class)
public interface OnBoardingNode_AssistedFactory
  : AssistedNodeFactory<OnBoardingNode> {
  // Callers pass only the per-instance build context and plugins; the node's other constructor
  // dependencies come from the dependency graph.
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): OnBoardingNode
}
