/*
 * Creates SecureBackupEnterRecoveryKeyNode from a caller-given BuildContext and plugin list, while
 * injection supplies the presenter.
 */
package io.element.android.features.securebackup.impl.enter

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = SecureBackupEnterRecoveryKeyNode::class,
)
fun interface SecureBackupEnterRecoveryKeyNode_AssistedFactory : AssistedNodeFactory<SecureBackupEnterRecoveryKeyNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecureBackupEnterRecoveryKeyNode
}
