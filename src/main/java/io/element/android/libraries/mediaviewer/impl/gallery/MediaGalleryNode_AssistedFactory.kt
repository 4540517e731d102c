/*
 * Declares the assisted factory that creates MediaGalleryNode instances from an Appyx build
 * context and plugin list.
 */
package io.element.android.libraries.mediaviewer.impl.gallery

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(MediaGalleryNode::class)
interface MediaGalleryNode_AssistedFactory : AssistedNodeFactory<MediaGalleryNode> {
    /**
     * Both arguments are supplied by the caller at creation time.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): MediaGalleryNode
}
