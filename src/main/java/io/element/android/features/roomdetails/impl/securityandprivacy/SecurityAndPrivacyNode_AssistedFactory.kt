package io.element.android.features.roomdetails.impl.securityandprivacy

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

/**
 * Callers supply only buildContext and plugins; the presenter factory comes from the graph through
 * MetroFactory.
 */
@AssistedFactory
@Origin(value = SecurityAndPrivacyNode::class)
interface SecurityAndPrivacyNode_AssistedFactory : AssistedNodeFactory<SecurityAndPrivacyNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityAndPrivacyNode

    class Impl private constructor(
        private val delegateFactory: SecurityAndPrivacyNode.MetroFactory
    ) : SecurityAndPrivacyNode_AssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityAndPrivacyNode {
            return delegateFactory.invoke(buildContext, plugins)
        }

        companion object {
            @JvmStatic
            fun create(delegateFactory: SecurityAndPrivacyNode.MetroFactory): Provider<SecurityAndPrivacyNode_AssistedFactory> {
                // InstanceFactory hands back the same Impl every time, so all callers share one
                // factory object.
                return InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
