package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = SecureBackupFlowNode::class,
)
public interface SecureBackupFlowNode_AssistedFactory : AssistedNodeFactory<SecureBackupFlowNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecureBackupFlowNode

    public class Impl private constructor(
        private val delegateFactory: SecureBackupFlowNode.MetroFactory,
    ) : SecureBackupFlowNode_AssistedFactory {
        /**
         * Passes buildContext and plugins through to SecureBackupFlowNode.MetroFactory unchanged.
         */
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecureBackupFlowNode = delegateFactory.invoke(buildContext, plugins)

        public companion object {
            // Wraps a single Impl in an InstanceFactory, so every request through this provider
            // returns that same factory instance.
            @JvmStatic
            public fun create(
                delegateFactory: SecureBackupFlowNode.MetroFactory,
            ): Provider<SecureBackupFlowNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
        }
    }
}
