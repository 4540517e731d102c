package io.element.android.libraries.mediaviewer.impl.viewer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = MediaViewerNode::class)
public fun interface MediaViewerNode_AssistedFactory : AssistedNodeFactory<MediaViewerNode> {
  public override fun create(
    buildContext: BuildContext,
    plugins: List<Plugin>,
  ): MediaViewerNode

  public class Impl
  /**
   * Private, so instances come only from the companion create, which always wraps a MetroFactory.
   */
  private constructor(
    private val delegateFactory: MediaViewerNode.MetroFactory,
  ) : MediaViewerNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): MediaViewerNode =
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // InstanceFactory holds this single Impl, so every read of the returned provider yields the
      // same instance.
      @JvmStatic
      public fun create(delegateFactory: MediaViewerNode.MetroFactory): Provider<MediaViewerNode_AssistedFactory> =
          InstanceFactory(Impl(delegateFactory))
    }
  }
}
