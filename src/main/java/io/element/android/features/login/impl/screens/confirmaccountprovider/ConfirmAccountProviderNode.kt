/*
 * Appyx node for the confirm-account-provider screen. At construction it reads its single Inputs
 * plugin to build the presenter with isAccountCreation. On each composition it shows
 * ConfirmAccountProviderView with the presenter's state and forwards the view's login outcomes,
 * its change request and its back tap to each Callback plugin.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.matrix.api.auth.OAuthDetails

@ContributesNode(AppScope::class)
@AssistedInject
class ConfirmAccountProviderNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    presenterFactory: ConfirmAccountProviderPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * Must be attached exactly once: single() throws when there are none or several.
     */
    data class Inputs(val isAccountCreation: Boolean) : NodeInputs

    interface Callback : Plugin {
        fun onOAuthDetails(oidcDetails: OAuthDetails)
        fun onCreateAccountContinue(url: String)
        fun onLoginPasswordNeeded()
        fun onChangeAccountProvider()
        fun onBackClick()
    }

    /**
     * Built once per node, at construction, so the Inputs plugin must already be attached and
     * isAccountCreation stays fixed for the node's life.
     */
    private val presenter = presenterFactory.create(
        ConfirmAccountProviderPresenter.Params(isAccountCreation = plugins<Inputs>().single().isAccountCreation)
    )

    /**
     * Calls the action on every attached Callback; with none attached, taps do nothing.
     */
    private fun callback(action: Callback.() -> Unit) = plugins<Callback>().forEach(action)

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        ConfirmAccountProviderView(
            state = state,
            onOAuthDetails = { details -> callback { onOAuthDetails(details) } },
            onNeedLoginPassword = { callback { onLoginPasswordNeeded() } },
            onLearnMoreClick = {},
            onCreateAccountContinue = { url -> callback { onCreateAccountContinue(url) } },
            onChange = { callback { onChangeAccountProvider() } },
            onBackClick = { callback { onBackClick() } },
            modifier = modifier,
        )
    }
}
