/*
 * Registers the recovery-key node's assisted factory in the session scope's map of node factories.
 * The map is keyed by the node class, so the factory can be found and the node created through
 * that class.
 */
package io.element.android.features.securebackup.impl.enter

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(SessionScope::class)
@Origin(value = SecureBackupEnterRecoveryKeyNode::class)
interface SecureBackupEnterRecoveryKeyNode_Module {
    @Binds
    @IntoMap
    @NodeKey(SecureBackupEnterRecoveryKeyNode::class)
    fun bindSecureBackupEnterRecoveryKeyNodeFactory(factory: SecureBackupEnterRecoveryKeyNode_AssistedFactory): AssistedNodeFactory<*>
}
