package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Lets callers build ChangeRolesNode from just a BuildContext and plugins; the other dependencies
 * come from the delegate factory.
 */
@AssistedFactory
@Origin(ChangeRolesNode::class)
public interface ChangeRolesNode_AssistedFactory : AssistedNodeFactory<ChangeRolesNode> {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ChangeRolesNode

    /**
     * Only the companion's create can build an instance, so each one forwards to exactly one node
     * factory and passes buildContext and plugins through unchanged.
     */
    public class Impl private constructor(private val delegateFactory: ChangeRolesNode.MetroFactory) : ChangeRolesNode_AssistedFactory {
        public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ChangeRolesNode =
            delegateFactory.invoke(buildContext, plugins)

        public companion object {
            /**
             * Wraps the node's Metro factory into a provider of this assisted factory.
             */
            @JvmStatic
            public fun create(delegateFactory: ChangeRolesNode.MetroFactory): Provider<ChangeRolesNode_AssistedFactory> =
                InstanceFactory<ChangeRolesNode_AssistedFactory>(Impl(delegateFactory))
        }
    }
}
