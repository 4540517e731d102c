package io.element.android.features.login.impl.screens.onboarding

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

@AssistedFactory
@Origin(OnBoardingNode::class)
public interface OnBoardingNode_AssistedFactory
  : AssistedNodeFactory<OnBoardingNode> {
  public fun create(buildContext: BuildContext, plugins: List<Plugin>): OnBoardingNode

  public class Impl private constructor(
    private val delegateFactory: OnBoardingNode.MetroFactory,
  ) : OnBoardingNode_AssistedFactory {
    /**
     * Both arguments pass through unchanged to OnBoardingNode.MetroFactory, which builds the node.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): OnBoardingNode =
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Wraps one Impl around the given delegate in an InstanceFactory, so the returned provider
      // always hands out that same Impl.
      @JvmStatic
      public fun create(delegateFactory: OnBoardingNode.MetroFactory):
          Provider<OnBoardingNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
