package io.element.android.features.location.impl.share

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/** @see io.element.android.features.location.impl.share.ShareLocationNode */
@Origin(
    value = ShareLocationNode::class,
  )
/**
 * Metro builds the node through this factory, supplying buildContext and plugins at the call site.
 */
@AssistedFactory
public interface ShareLocationNode_AssistedFactory : AssistedNodeFactory<ShareLocationNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ShareLocationNode

  /**
   * The private constructor means an Impl can only be obtained through the companion create below.
   */
  public class Impl private constructor(
    private val delegateFactory: ShareLocationNode.MetroFactory,
  ) : ShareLocationNode_AssistedFactory {
    /**
     * Passes both arguments unchanged to the node's MetroFactory; Impl holds no other state.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ShareLocationNode
        = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Wraps one Impl built here, so every lookup through this provider yields that same
      // instance.
      @JvmStatic
      public fun create(delegateFactory: ShareLocationNode.MetroFactory):
          Provider<ShareLocationNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
