package io.element.android.features.startchat.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(StartChatNode::class)
public fun interface StartChatNode_AssistedFactory : AssistedNodeFactory<StartChatNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): StartChatNode

  /**
   * The private constructor means instances come only from the companion create.
   */
  public class Impl private constructor(
    private val delegateFactory: StartChatNode.MetroFactory,
  ) : StartChatNode_AssistedFactory {
    /**
     * Forwards both arguments by name to the delegate and keeps no other state.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): StartChatNode = delegateFactory(
          buildContext = buildContext,
          plugins = plugins
        )

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: StartChatNode.MetroFactory): Provider<StartChatNode_AssistedFactory> {
        // The provider wraps this single Impl, so every lookup yields the same factory instance.
        return InstanceFactory(Impl(delegateFactory))
      }
    }
  }
}
