package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(BugReportNode::class)
public fun interface BugReportNode_AssistedFactory : AssistedNodeFactory<BugReportNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): BugReportNode

  /**
   * Instances come only through the companion create, which wraps one Impl, so the provider hands
   * out that same factory object on every get.
   */
  public class Impl private constructor(
    private val delegateFactory: BugReportNode.MetroFactory,
  ) : BugReportNode_AssistedFactory {
    /**
     * Each call forwards to BugReportNode.MetroFactory with the caller's buildContext and plugins.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): BugReportNode =
        delegateFactory(buildContext, plugins)

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: BugReportNode.MetroFactory):
          Provider<BugReportNode_AssistedFactory> =
          InstanceFactory<BugReportNode_AssistedFactory>(Impl(delegateFactory))
    }
  }
}
