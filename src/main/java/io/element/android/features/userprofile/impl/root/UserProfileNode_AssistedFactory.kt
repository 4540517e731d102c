/*
 * Declares the assisted factory through which Metro builds a UserProfileNode from an Appyx
 * BuildContext and a plugin list, exposed under the shared AssistedNodeFactory type.
 */
package io.element.android.features.userprofile.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(UserProfileNode::class)
interface UserProfileNode_AssistedFactory : AssistedNodeFactory<UserProfileNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): UserProfileNode
}
