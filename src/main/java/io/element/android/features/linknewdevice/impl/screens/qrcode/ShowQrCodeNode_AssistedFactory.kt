/*
 * Assisted factory through which the dependency graph builds ShowQrCodeNode instances when
 * navigation needs one.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ShowQrCodeNode::class)
interface ShowQrCodeNode_AssistedFactory : AssistedNodeFactory<ShowQrCodeNode> {
    /**
     * The caller supplies the build context and plugins, and the graph resolves the node's other
     * dependencies.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): ShowQrCodeNode
}
