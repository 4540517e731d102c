package io.element.android.features.linknewdevice.impl.screens.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ShowQrCodeNode::class)
interface ShowQrCodeNode_AssistedFactory : AssistedNodeFactory<ShowQrCodeNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): ShowQrCodeNode

    /**
     * The private constructor means instances come only through the companion create.
     */
    class Impl private constructor(
        private val delegateFactory: ShowQrCodeNode.MetroFactory,
    ) : ShowQrCodeNode_AssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): ShowQrCodeNode {
            // Passes both arguments unchanged; the delegate builds the node.
            return delegateFactory.invoke(buildContext, plugins)
        }

        companion object {
            @JvmStatic
            fun create(delegateFactory: ShowQrCodeNode.MetroFactory): Provider<ShowQrCodeNode_AssistedFactory> {
                // Wraps one fixed Impl, so every request through this provider returns the same
                // factory instance.
                return InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
