package io.element.android.features.login.impl.screens.createaccount

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(CreateAccountNode::class)
public fun interface CreateAccountNode_AssistedFactory : AssistedNodeFactory<CreateAccountNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): CreateAccountNode

  /**
   * The private constructor means instances come only through the companion create below.
   */
  public class Impl private constructor(
    private val delegateFactory: CreateAccountNode.MetroFactory,
  ) : CreateAccountNode_AssistedFactory {
    /**
     * Forwards both arguments unchanged; the delegate alone builds the node.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): CreateAccountNode = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: CreateAccountNode.MetroFactory): Provider<CreateAccountNode_AssistedFactory> = InstanceFactory<CreateAccountNode_AssistedFactory>(Impl(delegateFactory))
    }
  }
}
