/*
 * Declares the assisted factory that the Metro graph implements to build a SecurityBannerNode from
 * an Appyx build context and its plugins, exposed through the shared AssistedNodeFactory type.
 */
package io.element.android.features.login.impl.screens.securitybanner

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = SecurityBannerNode::class,
)
public fun interface SecurityBannerNode_AssistedFactory : AssistedNodeFactory<SecurityBannerNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityBannerNode
}
