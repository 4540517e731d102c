package io.element.android.features.userprofile.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Metro assisted factory for UserProfileNode: the navigation layer passes the build context and
 * plugins, and each call forwards them to the node's MetroFactory.
 */
@AssistedFactory
@Origin(UserProfileNode::class)
interface UserProfileNode_AssistedFactory : AssistedNodeFactory<UserProfileNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): UserProfileNode

    /**
     * The constructor is private, so an Impl comes only from the companion create, whose
     * InstanceFactory hands out that single instance every time.
     */
    class Impl private constructor(private val delegateFactory: UserProfileNode.MetroFactory) : UserProfileNode_AssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): UserProfileNode = delegateFactory(buildContext, plugins)

        companion object {
            @JvmStatic
            fun create(delegateFactory: UserProfileNode.MetroFactory): Provider<UserProfileNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
        }
    }
}
