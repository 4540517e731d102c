package io.element.android.features.login.impl.screens.directlogin

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.matrix.api.auth.OAuthDetails

@ContributesNode(AppScope::class)
@AssistedInject
class DirectLoginNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
) : Node(buildContext, plugins = plugins) {
    data class Inputs(
        val accountProviderUrl: String,
        val loginHint: String?,
    ) : NodeInputs

    interface Callback : Plugin {
        fun onOAuthDetails(oidcDetails: OAuthDetails)
        fun onLoginPasswordNeeded()
        fun onCreateAccountContinue(url: String)
    }
}
