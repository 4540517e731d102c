/*
 * Hosts the onboarding screen. It builds OnBoardingPresenter from the single Params plugin and
 * passes its state to OnBoardingView. Each view action becomes a call on every Callback plugin.
 * Some actions share a callback: both QR-code actions go to onSignInWithQrCode, account creation
 * and subscription both go to onSignUp, and the public-provider tap signs in without choosing a
 * provider. Learn-more taps do nothing.
 */
package io.element.android.features.login.impl.screens.onboarding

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

/**
 * Built with the build context and plugin list given at creation; the presenter factory is
 * injected.
 */
@ContributesNode(AppScope::class)
@AssistedInject
class OnBoardingNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    presenterFactory: OnBoardingPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * Implemented by the parent's plugins; nothing here orders or limits the calls.
     */
    interface Callback : Plugin {
        fun onSignUp()
        /**
         * The flag is passed on exactly as the view supplies it, except for the public-provider
         * tap, which always passes false.
         */
        fun onSignIn(mustChooseAccountProvider: Boolean)
        fun onPrivateProviderClick()
        fun onSignInWithQrCode()
        fun onReportProblem()
        fun onOAuthDetails(oidcDetails: OAuthDetails)
        fun onCreateAccountContinue(url: String)
        fun onLoginPasswordNeeded()
    }

    /** The account provider and user name that the start names, if any. */
    data class Params(
        val accountProvider: String?,
        val loginHint: String?,
    ) : NodeInputs

    /**
     * single() throws unless exactly one Params plugin was passed; Params with a null provider is
     * accepted and just means no login mode is fetched.
     */
    private val presenter = presenterFactory.create(plugins<Params>().single())

    /**
     * Calls the action on every Callback plugin; with none, taps have no effect.
     */
    private fun callback(action: Callback.() -> Unit) = plugins<Callback>().forEach(action)

    @Composable
    override fun View(modifier: Modifier) {
        // Recomputed each recomposition, so the view sees the login mode as it changes.
        val state = presenter.present()
        OnBoardingView(
            state = state,
            onSignInWithQrCode = { callback { onSignInWithQrCode() } },
            onScanOriginQr = { callback { onSignInWithQrCode() } },
            onSignIn = { mustChooseAccountProvider -> callback { onSignIn(mustChooseAccountProvider) } },
            // The public provider is the default one: sign in with it.
            onPublicProviderClick = { callback { onSignIn(mustChooseAccountProvider = false) } },
            onPrivateProviderClick = { callback { onPrivateProviderClick() } },
            onCreateAccount = { callback { onSignUp() } },
            onSubscribeForAccount = { callback { onSignUp() } },
            onOAuthDetails = { details -> callback { onOAuthDetails(details) } },
            onNeedLoginPassword = { callback { onLoginPasswordNeeded() } },
            onLearnMoreClick = {},
            onCreateAccountContinue = { url -> callback { onCreateAccountContinue(url) } },
            onReportProblem = { callback { onReportProblem() } },
            modifier = modifier,
        )
    }
}
