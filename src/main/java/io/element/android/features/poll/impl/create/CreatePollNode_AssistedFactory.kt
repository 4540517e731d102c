package io.element.android.features.poll.impl.create

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

@AssistedFactory
@Origin(CreatePollNode::class)
public fun interface CreatePollNode_AssistedFactory : AssistedNodeFactory<CreatePollNode> {
  /**
   * Returns a new CreatePollNode built from the given build context and plugins.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): CreatePollNode

  public class Impl private constructor(
    private val delegateFactory: CreatePollNode.MetroFactory,
  ) : CreatePollNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): CreatePollNode = delegateFactory(buildContext, plugins)

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: CreatePollNode.MetroFactory): Provider<CreatePollNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
