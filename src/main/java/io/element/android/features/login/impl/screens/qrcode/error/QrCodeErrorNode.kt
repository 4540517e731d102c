/*
 * A node contributed to QrCodeLoginScope that takes only the build context and plugins and
 * overrides nothing from Node.
 */
package io.element.android.features.login.impl.screens.qrcode.error

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.features.login.impl.di.QrCodeLoginScope

@ContributesNode(QrCodeLoginScope::class)
@AssistedInject
class QrCodeErrorNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
) : Node(buildContext, plugins = plugins)
