/*
 * Declares the Metro assisted factory that creates a SecureBackupFlowNode from the build context
 * and plugin list passed at each call, with Metro supplying the implementation.
 */
package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = SecureBackupFlowNode::class,
)
public interface SecureBackupFlowNode_AssistedFactory : AssistedNodeFactory<SecureBackupFlowNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecureBackupFlowNode
}
