package io.element.android.libraries.mediaviewer.impl.gallery

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(MediaGalleryNode::class)
interface MediaGalleryNode_AssistedFactory : AssistedNodeFactory<MediaGalleryNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): MediaGalleryNode

    /**
     * Adapts MediaGalleryNode.MetroFactory to AssistedNodeFactory; create passes both arguments
     * through unchanged.
     */
    class Impl private constructor(
        private val delegateFactory: MediaGalleryNode.MetroFactory,
    ) : MediaGalleryNode_AssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): MediaGalleryNode {
            return delegateFactory.invoke(buildContext, plugins)
        }

        companion object {
            @JvmStatic
            fun create(delegateFactory: MediaGalleryNode.MetroFactory): Provider<MediaGalleryNode_AssistedFactory> {
                // Wraps a single Impl in an InstanceFactory, so every lookup through this provider
                // yields that same instance.
                return InstanceFactory<MediaGalleryNode_AssistedFactory>(Impl(delegateFactory))
            }
        }
    }
}
