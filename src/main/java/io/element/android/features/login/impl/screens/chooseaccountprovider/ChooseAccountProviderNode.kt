/*
 * Appyx node for the choose-account-provider screen. It shows ChooseAccountProviderView from the
 * injected presenter's state on each composition. The three login-mode outcomes the view reports
 * (OAuth details, password needed, and an account-creation URL) go to each Callback plugin
 * attached to the node, and go nowhere when none is attached. Callback has no back method.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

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
import io.element.android.libraries.matrix.api.auth.OAuthDetails

@ContributesNode(AppScope::class)
@AssistedInject
class ChooseAccountProviderNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: ChooseAccountProviderPresenter,
) : Node(buildContext, plugins = plugins) {
    interface Callback : Plugin {
        fun onOAuthDetails(oidcDetails: OAuthDetails)
        fun onCreateAccountContinue(url: String)
        fun onLoginPasswordNeeded()
    }

    private fun callback(action: Callback.() -> Unit) = plugins<Callback>().forEach(action)

    @Composable
    override fun View(modifier: Modifier) {
        ChooseAccountProviderView(
            state = presenter.present(),
            onOAuthDetails = { details -> callback { onOAuthDetails(details) } },
            onNeedLoginPassword = { callback { onLoginPasswordNeeded() } },
            onCreateAccountContinue = { url -> callback { onCreateAccountContinue(url) } },
            modifier = modifier,
        )
    }
}
