/*
 * Shows the sign-in step for one account provider whose URL is given up front. The node builds a
 * DirectLoginPresenter for that URL, reads its login mode on each recomposition, shows a spinner
 * while it loads, and passes the mode to LoginModeView. LoginModeView's actions are forwarded to
 * the Callback plugins. Its error-clearing action goes back to the presenter.
 */
package io.element.android.features.login.impl.screens.directlogin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.features.login.impl.login.LoginModeView
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.designsystem.theme.components.CircularProgressIndicator
import io.element.android.libraries.matrix.api.auth.OAuthDetails

/**
 * Signs in directly with the provider at [Inputs.accountProviderUrl]: its login mode is asked for
 * at once and the flow goes on with it.
 */
@ContributesNode(AppScope::class)
@AssistedInject
class DirectLoginNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    presenterFactory: DirectLoginPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * Supplied as a plugin when the node is built; accountProviderUrl is what the presenter is
     * created for.
     */
    data class Inputs(
        val accountProviderUrl: String,
        val loginHint: String?,
    ) : NodeInputs

    /**
     * Implemented by the plugins the parent passes in; each method is reached only through the
     * matching LoginModeView action below.
     */
    interface Callback : Plugin {
        fun onOAuthDetails(oidcDetails: OAuthDetails)
        fun onLoginPasswordNeeded()
        fun onCreateAccountContinue(url: String)
    }

    /**
     * single() throws unless exactly one Inputs plugin was passed. The presenter is created once
     * per node, so its state outlives recompositions of View.
     */
    private val presenter = presenterFactory.create(plugins<Inputs>().single().accountProviderUrl)

    /**
     * Runs the action on every Callback plugin in list order; with none, the action is silently
     * dropped.
     */
    private fun callback(action: Callback.() -> Unit) = plugins<Callback>().forEach(action)

    @Composable
    override fun View(modifier: Modifier) {
        // Read on every recomposition, so the spinner and LoginModeView follow the presenter's
        // state as it moves from Uninitialized to Loading to Success or Failure.
        val loginMode = presenter.present()
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The spinner is drawn only while the request runs; in every other state the box stays
            // empty.
            if (loginMode is AsyncData.Loading) CircularProgressIndicator()
        }
        // clearError resets the presenter to Uninitialized without fetching again; the learn-more
        // action does nothing here.
        LoginModeView(
            loginMode = loginMode,
            clearError = presenter::clear,
            onLearnMoreClick = {},
            onOAuthDetails = { details -> callback { onOAuthDetails(details) } },
            onNeedLoginPassword = { callback { onLoginPasswordNeeded() } },
            onCreateAccountContinue = { url -> callback { onCreateAccountContinue(url) } },
        )
    }
}
