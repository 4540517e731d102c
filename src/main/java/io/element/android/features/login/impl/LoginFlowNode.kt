/*
 * Runs the login flow as a back stack of screens, where each navigation target is resolved into a
 * child node wired with a callback that pushes, replaces or pops targets on that shared back
 * stack. Every sign-in path (MAS/OAuth, password, account creation) goes through a continue helper
 * that reads the selected domain's theme configuration and, when it asks for it, shows a security
 * banner that carries the pending action. A direct private provider mode, started from onboarding,
 * changes how the provider selectors finish and cancel, and uses a full-screen mask drawn over the
 * back stack to hide theme swaps. OAuth opens a custom tab, and the resume callback and the OAuth
 * action flow together decide whether an 8-second fallback resets the theme.
 */
package io.element.android.features.login.impl

import android.app.Activity
import android.os.Parcelable
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.lifecycle.lifecycleScope
import com.bumble.appyx.core.lifecycle.subscribe
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.newRoot
import com.bumble.appyx.navmodel.backstack.operation.pop
import com.bumble.appyx.navmodel.backstack.operation.push
import com.bumble.appyx.navmodel.backstack.operation.replace
import com.bumble.appyx.navmodel.backstack.operation.singleTop
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.element.android.annotations.ContributesNode
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.features.login.api.LoginEntryPoint
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.changeaccountprovider.ChangeAccountProviderNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.createaccount.CreateAccountNode
import io.element.android.features.login.impl.screens.directlogin.DirectLoginNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.searchaccountprovider.SearchAccountProviderNode
import io.element.android.features.login.impl.screens.securitybanner.SecurityBannerNode
import io.element.android.libraries.androidutils.browser.openUrlInChromeCustomTab
import io.element.android.libraries.architecture.BackstackView
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.designsystem.theme.components.Surface
import io.element.android.libraries.matrix.api.auth.OAuthDetails
import io.element.android.libraries.oauth.api.OAuthActionFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * The back stack starts at onboarding and is restored from the build context's saved state map.
 * The injected dependencies supply the selected account provider, the stream of OAuth actions and
 * the enterprise theme resets.
 */
@AssistedInject
@ContributesNode(AppScope::class)
class LoginFlowNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val accountProviderDataSource: AccountProviderDataSource,
    private val oAuthActionFlow: OAuthActionFlow,
    private val enterpriseService: EnterpriseService,
) : BaseFlowNode<LoginFlowNode.NavTarget>(
    backstack = BackStack(
        initialElement = NavTarget.OnBoarding(),
        savedStateMap = buildContext.savedStateMap,
    ),
    buildContext = buildContext,
    plugins = plugins
) {
    /**
     * Targets are Parcelable so the back stack can be written to and restored from the saved state
     * map.
     */
    sealed interface NavTarget : Parcelable {
        /**
         * restoreNonce defaults to 0. Cancellation passes System.nanoTime(), so the new root
         * differs by data class equality from an existing OnBoarding(0). For example,
         * OnBoarding(0) is not equal to OnBoarding(812345).
         */
        @Parcelize data class OnBoarding(val restoreNonce: Long = 0L) : NavTarget
        @Parcelize data object ChooseAccountProvider : NavTarget
        @Parcelize data object QrCode : NavTarget
        @Parcelize data object ChangeAccountProvider : NavTarget
        @Parcelize data object SearchAccountProvider : NavTarget
        /**
         * The pending action travels inside the target, so the banner's callbacks can still resume
         * it after the stack has been restored.
         */
        @Parcelize data class SecurityBanner(val nextAction: SecurityBannerAction) : NavTarget
        @Parcelize data class ConfirmAccountProvider(val isAccountCreation: Boolean) : NavTarget
        @Parcelize data class CreateAccount(val url: String) : NavTarget
        @Parcelize data object LoginPassword : NavTarget
        /**
         * When built from the provider selectors, loginHint is always null and only the selected
         * provider's url is set.
         */
        @Parcelize data class DirectLogin(
            val accountProviderUrl: String,
            val loginHint: String?,
        ) : NavTarget
    }

    /**
     * The action to take after the SecurityBanner is dismissed.
     */
    sealed interface SecurityBannerAction : Parcelable {
        /**
         * The OAuth details are kept so that accepting or continuing from the banner can open
         * their url in the custom tab.
         */
        @Parcelize data class NavigateToMas(val oidcDetails: OAuthDetails) : SecurityBannerAction
        @Parcelize data object LoginPassword : SecurityBannerAction
        @Parcelize data class CreateAccount(val url: String) : SecurityBannerAction
    }

    /**
     * Set on every composition of View and cleared when View is disposed. While it is null,
     * navigateToMas returns without opening anything.
     */
    private var activity: Activity? = null
    // Updated from ElementTheme in View()
    private var darkTheme: Boolean = false

    /**
     * Set only by navigateToMas and cleared by the next resume, so the resume handling runs once
     * for each custom tab that is opened.
     */
    private var externalAppStarted: Boolean = false

    // Set when an OAuth action arrives after the custom tab was opened.
    private var oAuthActionReceivedSinceExternalAppStarted: Boolean = false
    /**
     * Tracks whether the user has an active direct-login provider flow.
     * When true, provider selection replaces the selector with DirectLoginNode
     * instead of returning to ConfirmAccountProviderNode.
     */
    private var directPrivateProviderFlowActive: Boolean = false
    /**
     * Backed by Compose state so that View recomposes and adds or removes the mask whenever any
     * callback flips this value.
     */
    private var directPrivateTransitionMaskVisible by mutableStateOf(false)
    /**
     * Holds the pending 8-second fallback. It is cancelled when an OAuth action arrives or when
     * the user continues to MAS from the banner, and it is replaced on the next resume that arms
     * it.
     */
    private var oAuthFallbackJob: Job? = null

    /**
     * Registers the resume handling and starts collecting OAuth actions. Both are tied to this
     * node's lifecycle, so neither outlives it.
     */
    override fun onBuilt() {
        super.onBuilt()
        lifecycle.subscribe(
            onResume = {
                // Fires each time the node is resumed, e.g. when the Chrome Custom Tab closes.
                if (externalAppStarted) {
                    // Cleared first so that later resumes, such as returning from another app, do
                    // nothing until navigateToMas opens a tab again.
                    externalAppStarted = false
                    if (directPrivateProviderFlowActive) {
                        Timber.tag("01-Auth-Routing")
                            .i("OAuth custom tab resumed during direct private flow; showing flow mask while waiting for OAuth result")
                        // The mask hides the screen left behind the tab while the OAuth result is
                        // still being processed.
                        directPrivateTransitionMaskVisible = true
                    }
                    if (oAuthActionReceivedSinceExternalAppStarted) {
                        // The OAuth callback already arrived while the custom tab was closing.
                        Timber.tag("01-Auth-OAuth").i(
                            "Skipping custom-tab fallback because OAuth action already arrived",
                        )
                    } else {
                        // No OAuth action yet: wait briefly in case it is still in flight.
                        oAuthFallbackJob?.cancel()
                        // Any earlier timer is cancelled first, so at most one fallback is pending
                        // at a time.
                        oAuthFallbackJob = lifecycleScope.launch {
                            // Traced example: the tab closes at t=0 and no action arrives. At
                            // t=8000 ms both checks still hold, so the theme is reset. If an
                            // action had arrived at t=3000 ms, the collector would already have
                            // cancelled this job.
                            delay(8_000L)
                            if (!oAuthActionReceivedSinceExternalAppStarted && directPrivateProviderFlowActive) {
                                Timber.tag("01-Auth-OAuth").w("Custom-tab fallback expired without OAuth action")
                                // Passing false keeps the current screen. The helper still clears
                                // the direct flag and hides the mask in its finally block.
                                resetDefaultThemeAfterDirectPrivateCancellation(popAfterReset = false)
                            }
                        }
                    }
                }
            }
        )
        // Null values are ignored. Any non-null action marks the current tab attempt as answered,
        // whichever screen is showing.
        lifecycleScope.launch {
            oAuthActionFlow.collect { action ->
                if (action != null) {
                    // An OAuth result arrived, the custom-tab fallback is no longer needed.
                    oAuthActionReceivedSinceExternalAppStarted = true
                    // The fallback is cancelled here so that it cannot reset the theme after a
                    // valid result has arrived.
                    oAuthFallbackJob?.cancel()
                }
            }
        }
    }

    /**
     * Each target gets its own anonymous callback object. Callbacks for data class targets capture
     * navTarget, so they read the arguments of the entry they were built for.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node {
        return when (navTarget) {
            is NavTarget.OnBoarding -> {
                // Every onboarding path except the private provider click clears the direct flag,
                // so a flag left set by an earlier direct flow cannot change how the selectors
                // behave.
                val callback = object : OnBoardingNode.Callback {
                    override fun onSignUp() {
                        directPrivateProviderFlowActive = false
                        backstack.push(NavTarget.ConfirmAccountProvider(isAccountCreation = true))
                    }

                    // true leads to ChooseAccountProvider. false leads to ConfirmAccountProvider
                    // with isAccountCreation = false.
                    override fun onSignIn(mustChooseAccountProvider: Boolean) {
                        directPrivateProviderFlowActive = false
                        backstack.push(
                            if (mustChooseAccountProvider) NavTarget.ChooseAccountProvider
                            else NavTarget.ConfirmAccountProvider(isAccountCreation = false)
                        )
                    }

                    override fun onPrivateProviderClick() {
                        navigateToPrivateProviderSelection()
                    }

                    override fun onSignInWithQrCode() {
                        directPrivateProviderFlowActive = false
                        backstack.push(NavTarget.QrCode)
                    }

                    override fun onReportProblem() {
                        // The request is forwarded to each LoginEntryPoint.Callback among this
                        // node's plugins. With none, nothing happens.
                        plugins<LoginEntryPoint.Callback>().forEach { it.navigateToBugReport() }
                    }

                    override fun onOAuthDetails(oidcDetails: OAuthDetails) {
                        directPrivateProviderFlowActive = false
                        // The default arguments apply here: the banner check runs at call time and
                        // the next screen is pushed on top of onboarding.
                        continueToMas(oidcDetails)
                    }

                    override fun onCreateAccountContinue(url: String) {
                        directPrivateProviderFlowActive = false
                        continueToCreateAccount(url)
                    }

                    override fun onLoginPasswordNeeded() {
                        directPrivateProviderFlowActive = false
                        continueToPasswordLogin()
                    }
                }
                // A Params instance must be among this node's plugins. If it is not,
                // requireNotNull throws IllegalArgumentException when onboarding is resolved. Both
                // of its fields may be null.
                val inputs = requireNotNull(plugins.filterIsInstance<Params>().firstOrNull()) {
                    "Make sure to actually pass NodeInputs plugin to your node"
                }
                val param = OnBoardingNode.Params(
                    inputs.accountProvider,
                    inputs.loginHint,
                )

                // The callback and the params reach the onboarding node as plugins, which is how
                // it gets both.
                createNode<OnBoardingNode>(buildContext, plugins = listOf(callback, param))
            }

            NavTarget.ChooseAccountProvider -> {
                // All three callbacks rely on the continue helpers' defaults: the banner check is
                // made at call time and the next screen is pushed.
                val callback = object : ChooseAccountProviderNode.Callback {
                    override fun onOAuthDetails(oidcDetails: OAuthDetails) = continueToMas(oidcDetails)
                    override fun onCreateAccountContinue(url: String) = continueToCreateAccount(url)
                    override fun onLoginPasswordNeeded() = continueToPasswordLogin()
                }

                createNode<ChooseAccountProviderNode>(buildContext, plugins = listOf(callback))
            }

            NavTarget.QrCode -> {
                // No callback is passed, so this node's navigation stays inside the QR code flow.
                createNode<QrCodeLoginFlowNode>(buildContext)
            }

            NavTarget.ChangeAccountProvider -> {
                val callback = object : ChangeAccountProviderNode.Callback {
                    override fun onDone() {
                        // Outside the direct flow, the ConfirmAccountProvider entry already on the
                        // stack is reused, keeping its isAccountCreation. For example, with
                        // [OnBoarding, ConfirmAccountProvider(true), ChangeAccountProvider],
                        // singleTop returns to ConfirmAccountProvider(true) instead of stacking a
                        // new one. With no such entry, it falls back to isAccountCreation = false.
                        if (!isDirectProviderFlowActive()) {
                            val confirmAccountProvider = backstack.elements.value
                                .firstOrNull { it.key.navTarget is NavTarget.ConfirmAccountProvider }
                                ?.key?.navTarget
                                ?: NavTarget.ConfirmAccountProvider(isAccountCreation = false)
                            backstack.singleTop(confirmAccountProvider)
                            return
                        }
                        // In the direct flow, the selector is swapped for the chosen provider's
                        // login screen instead.
                        replaceWithDirectLoginForSelectedProvider()
                    }

                    override fun onOtherClick() {
                        backstack.push(NavTarget.SearchAccountProvider)
                    }

                    override fun onBackClick() {
                        // In the direct flow, back cancels the whole flow (theme reset and
                        // onboarding as root) instead of popping one screen.
                        if (isDirectProviderFlowActive()) {
                            resetDefaultThemeThenPopToStart()
                        } else {
                            backstack.pop()
                        }
                    }

                    // The mask is only shown in the direct flow. It is hidden later by
                    // DirectLogin, LoginPassword, the banner or the failure path.
                    override fun onProviderSelectionStarted() {
                        if (isDirectProviderFlowActive()) {
                            Timber.tag("01-Auth-Routing").i("ChangeAccountProvider callback: provider selection started; showing flow mask")
                            directPrivateTransitionMaskVisible = true
                        }
                    }

                    override fun onProviderSelectionFailed() {
                        if (isDirectProviderFlowActive()) {
                            // A failed selection restores the default theme and hides the mask,
                            // leaving the selector on screen.
                            restoreDefaultThemeAfterProviderSelectionFailure()
                        }
                    }
                }

                createNode<ChangeAccountProviderNode>(buildContext, plugins = listOf(callback))
            }

            NavTarget.SearchAccountProvider -> {
                // These callbacks mirror ChangeAccountProvider's, except that there is no "other"
                // entry to open.
                val callback = object : SearchAccountProviderNode.Callback {
                    override fun onDone() {
                        if (!isDirectProviderFlowActive()) {
                            // The same reuse rule as in ChangeAccountProvider: return to the
                            // existing ConfirmAccountProvider entry, or fall back to one that is
                            // not for account creation.
                            val confirmAccountProvider = backstack.elements.value
                                .firstOrNull { it.key.navTarget is NavTarget.ConfirmAccountProvider }
                                ?.key?.navTarget
                                ?: NavTarget.ConfirmAccountProvider(isAccountCreation = false)
                            backstack.singleTop(confirmAccountProvider)
                            return
                        }
                        replaceWithDirectLoginForSelectedProvider()
                    }

                    override fun onBackClick() {
                        if (isDirectProviderFlowActive()) {
                            resetDefaultThemeThenPopToStart()
                        } else {
                            backstack.pop()
                        }
                    }

                    override fun onProviderSelectionStarted() {
                        if (isDirectProviderFlowActive()) {
                            Timber.tag("01-Auth-Routing").i("SearchAccountProvider callback: provider selection started; showing flow mask")
                            directPrivateTransitionMaskVisible = true
                        }
                    }

                    override fun onProviderSelectionFailed() {
                        if (isDirectProviderFlowActive()) {
                            restoreDefaultThemeAfterProviderSelectionFailure()
                        }
                    }
                }

                createNode<SearchAccountProviderNode>(buildContext, plugins = listOf(callback))
            }

            is NavTarget.ConfirmAccountProvider -> {
                // isAccountCreation comes from the target, so the sign-up and sign-in entries
                // share this screen.
                val inputs = ConfirmAccountProviderNode.Inputs(
                    navTarget.isAccountCreation
                )
                val callback = object : ConfirmAccountProviderNode.Callback {
                    // The banner flag is computed the same way as in shouldDisplaySecurityBanner,
                    // then passed explicitly, with a null selected domain treated as the default
                    // one.
                    override fun onOAuthDetails(oidcDetails: OAuthDetails) {
                        // Check if we need to show a security banner from domain-resolved enterprise config
                        val currentDomain = DomainThemeManager.getCurrentSelectedDomain()
                            ?: DomainThemeManager.DEFAULT_DOMAIN
                        val themeConfig = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
                        val needsBanner = themeConfig?.customizations?.screens?.securityBanner?.display ?: false
                        continueToMas(oidcDetails, needsBanner)
                    }
                    override fun onCreateAccountContinue(url: String) {
                        // Check if we need to show a security banner from domain-resolved enterprise config
                        val currentDomain = DomainThemeManager.getCurrentSelectedDomain()
                            ?: DomainThemeManager.DEFAULT_DOMAIN
                        val themeConfig = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
                        val needsBanner = themeConfig?.customizations?.screens?.securityBanner?.display ?: false
                        continueToCreateAccount(url, needsBanner)
                    }
                    override fun onLoginPasswordNeeded() {
                        // Check if we need to show a security banner from domain-resolved enterprise config
                        val currentDomain = DomainThemeManager.getCurrentSelectedDomain()
                            ?: DomainThemeManager.DEFAULT_DOMAIN
                        val themeConfig = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
                        val needsBanner = themeConfig?.customizations?.screens?.securityBanner?.display ?: false
                        continueToPasswordLogin(needsBanner)
                    }

                    /**
                     * Handle account provider change from ConfirmAccountProviderNode.
                     * If the current domain is not the default one, switch back to the default
                     * domain first, then navigate to search account provider.
                     */
                    override fun onChangeAccountProvider() {
                        // A null selected domain counts as the default, so the search screen is
                        // pushed straight away with no theme reset.
                        val currentDomain = DomainThemeManager.getCurrentSelectedDomain()
                        val defaultDomain = DomainThemeManager.DEFAULT_DOMAIN

                        if (currentDomain != null && currentDomain != defaultDomain) {
                            // The reset is suspending, so it runs in lifecycleScope. The search
                            // screen is pushed only after the reset and a 300 ms delay.
                            lifecycleScope.launch {
                                Timber.tag("01-Auth-Routing").i(
                                    "ConfirmAccountProviderNode: Current domain is $currentDomain (custom), switching to default domain $defaultDomain before navigating to SearchAccountProviderNode"
                                )
                                switchToOriginAccountProvider(defaultDomain, currentDomain)
                            }
                        } else {
                            // Already on default domain — navigate to search account provider directly
                            backstack.push(NavTarget.SearchAccountProvider)
                        }
                    }

                    /**
                     * Handle the back button from ConfirmAccountProviderNode.
                     * Reset the domain theme to the default before navigating back.
                     * If the current domain is already the default, just pop normally.
                     */
                    override fun onBackClick() {
                        val currentDomain = DomainThemeManager.getCurrentSelectedDomain()
                        val defaultDomain = DomainThemeManager.DEFAULT_DOMAIN
                        // The same test as onChangeAccountProvider: a reset happens only when a
                        // non-default domain is selected.
                        if (currentDomain != null && currentDomain != defaultDomain) {
                            lifecycleScope.launch {
                                Timber.tag("01-Auth-Routing").i(
                                    "ConfirmAccountProviderNode: Current domain is $currentDomain (custom), switching to default domain $defaultDomain before going back"
                                )
                                // The pop happens inside resetOnBackClick after the reset, so the
                                // previous screen is shown with the default theme.
                                resetOnBackClick(defaultDomain, currentDomain)
                            }
                        } else {
                            backstack.pop()
                        }
                    }
                }

                createNode<ConfirmAccountProviderNode>(buildContext, plugins = listOf(inputs, callback))
            }

            is NavTarget.DirectLogin -> {
                // The url and hint come from the target, and the hint is always null when this
                // target comes from a provider selector.
                val inputs = DirectLoginNode.Inputs(
                    navTarget.accountProviderUrl,
                    navTarget.loginHint,
                )
                val callback = object : DirectLoginNode.Callback {
                    override fun onOAuthDetails(oidcDetails: OAuthDetails) {
                        // replaceCurrent = true makes the banner take DirectLogin's place, or pops
                        // DirectLogin before the custom tab opens. The mask is then hidden.
                        continueToMas(oidcDetails, replaceCurrent = true)
                        directPrivateTransitionMaskVisible = false
                    }
                    override fun onLoginPasswordNeeded() {
                        // LoginPassword replaces DirectLogin. In the direct flow, the mask stays
                        // up until LoginPasswordNode reports onShown.
                        continueToPasswordLogin(replaceCurrent = true)
                    }
                    override fun onCreateAccountContinue(url: String) {
                        // The mask is hidden 500 ms after the account creation screen is placed,
                        // via hideTransitionMaskAfterDelay.
                        continueToCreateAccount(url, replaceCurrent = true)
                        lifecycleScope.launch {
                            hideTransitionMaskAfterDelay()
                        }
                    }
                }
                createNode<DirectLoginNode>(buildContext, plugins = listOf(inputs, callback))
            }

            is NavTarget.SecurityBanner -> {
                val callback = object : SecurityBannerNode.Callback {
                    // Each branch pops the banner first, so the next screen takes its place rather
                    // than stacking above it. For MAS, nothing is pushed and the custom tab opens.
                    override fun onAccept() {
                        val nextAction = navTarget.nextAction
                        when (nextAction) {
                            is SecurityBannerAction.NavigateToMas -> {
                                backstack.pop()
                                navigateToMas(nextAction.oidcDetails)
                            }
                            is SecurityBannerAction.CreateAccount -> {
                                backstack.pop()
                                backstack.push(NavTarget.CreateAccount(nextAction.url))
                            }
                            is SecurityBannerAction.LoginPassword -> {
                                backstack.pop()
                                backstack.push(NavTarget.LoginPassword)
                            }
                        }
                    }

                    /**
                     * Declining removes the banner and pushes nothing; in the direct flow it cancels
                     * the flow, as Back does there.
                     */
                    override fun onDecline() {
                        // Outside the direct flow, declining just removes the banner. Inside it,
                        // the whole direct flow is cancelled.
                        if (isDirectProviderFlowActive()) {
                            resetDefaultThemeThenPopToStart()
                        } else {
                            backstack.pop()
                        }
                    }

                    override fun onContinueLoginPassword() {
                        // In the direct flow, a pending MAS action is swapped for password login,
                        // replacing the banner. Otherwise the custom tab opens with the banner
                        // left on the stack. The other actions push their screen above the banner.
                        when (val action = navTarget.nextAction) {
                            is SecurityBannerAction.NavigateToMas -> {
                                if (isDirectProviderFlowActive()) {
                                    backstack.replace(NavTarget.LoginPassword)
                                } else {
                                    navigateToMas(action.oidcDetails)
                                }
                            }
                            SecurityBannerAction.LoginPassword -> backstack.push(NavTarget.LoginPassword)
                            is SecurityBannerAction.CreateAccount -> backstack.push(NavTarget.CreateAccount(action.url))
                        }
                    }

                    override fun onContinueMas() {
                        // Unlike onAccept, the banner stays on the stack. In the direct flow, an
                        // older fallback timer is cancelled and the mask is shown before the tab
                        // opens.
                        when (val action = navTarget.nextAction) {
                            is SecurityBannerAction.NavigateToMas -> {
                                if (isDirectProviderFlowActive()) {
                                    oAuthFallbackJob?.cancel()
                                    Timber.tag("01-Auth-Routing").i("SecurityBanner: user continued MAS flow for direct private login")
                                    directPrivateTransitionMaskVisible = true
                                }
                                navigateToMas(action.oidcDetails)
                            }
                            SecurityBannerAction.LoginPassword -> backstack.push(NavTarget.LoginPassword)
                            is SecurityBannerAction.CreateAccount -> backstack.push(NavTarget.CreateAccount(action.url))
                        }
                    }

                    override fun onDirectMasRefreshFailed() {
                        // Only the direct flow reacts: the banner is replaced by the account
                        // provider chooser. Outside it, nothing happens.
                        if (isDirectProviderFlowActive()) {
                            Timber.tag("01-Auth-Routing").w("Direct private login: failed to start MAS auth code login from SecurityBanner")
                            backstack.replace(NavTarget.ChooseAccountProvider)
                        }
                    }
                }
                createNode<SecurityBannerNode>(buildContext, plugins = listOf(callback))
            }

            NavTarget.LoginPassword -> {
                val callback = object : LoginPasswordNode.Callback {
                    override fun onBackClick() {
                        // Back from password login in the direct flow cancels the whole flow.
                        // Otherwise it pops one screen.
                        if (isDirectProviderFlowActive()) {
                            Timber.tag("01-Auth-Routing").i("LoginPassword callback: direct private back/cancel clicked")
                            resetDefaultThemeThenPopToStart()
                        } else {
                            backstack.pop()
                        }
                    }

                    override fun onShown() {
                        // The mask shown during the provider swap is hidden once the password
                        // screen is actually on display.
                        if (isDirectProviderFlowActive()) {
                            directPrivateTransitionMaskVisible = false
                        }
                    }
                }
                createNode<LoginPasswordNode>(buildContext, plugins = listOf(callback))
            }

            is NavTarget.CreateAccount -> {
                // CreateAccount gets only the url and no callback.
                val inputs = CreateAccountNode.Inputs(navTarget.url)
                createNode<CreateAccountNode>(buildContext, plugins = listOf(inputs))
            }
        }
    }

    /**
     * The flag is set before the push, so the SearchAccountProvider callbacks created for the
     * pushed target see the direct mode.
     */
    private fun navigateToPrivateProviderSelection() {
        Timber.tag("01-Auth-Routing").i(
            "Direct private flow started from onboarding",
        )
        directPrivateProviderFlowActive = true
        Timber.tag("01-Auth-Routing").i(
            "Direct private flow navigating to SearchAccountProvider",
        )
        backstack.push(NavTarget.SearchAccountProvider)
    }

    /**
     * Restores the default theme after provider selection fails for a private provider,
     * then hides the flow mask.
     */
    private fun restoreDefaultThemeAfterProviderSelectionFailure() {
        // The reset runs in a coroutine. The finally block hides the mask whether the reset
        // succeeds or throws, but the direct flag is left unchanged.
        lifecycleScope.launch {
            try {
                Timber.tag("01-Auth-Routing").i(
                    "Direct private provider selection failed; restoring default Origin theme",
                )
                enterpriseService.resetToDefaultTheme()
            } catch (e: Exception) {
                Timber.tag("01-Theme-Reset").w(e, "Failed to restore default theme after provider selection failure")
            } finally {
                directPrivateTransitionMaskVisible = false
            }
        }
    }

    /**
     * User cancelled a direct-login provider flow:
     * show the flow mask, then reset the default theme and pop back.
     */
    private fun resetDefaultThemeThenPopToStart() {
        // The mask is shown right away, before the coroutine in the helper starts.
        Timber.tag("01-Auth-Routing").i("Direct private cancellation requested; showing flow mask before reset")
        directPrivateTransitionMaskVisible = true
        resetDefaultThemeAfterDirectPrivateCancellation(popAfterReset = true)
    }

    /**
     * popAfterReset is false for the custom-tab fallback, which keeps the current screen, and true
     * for user cancellation. A popping cancel hides the theme swap behind the mask and returns to
     * onboarding as the new root, whichever screens the direct flow went through; the provider flag
     * and the mask are always cleared, even if the reset fails. A popping cancel also selects the
     * default account provider again.
     */
    private fun resetDefaultThemeAfterDirectPrivateCancellation(popAfterReset: Boolean) {
        // Order inside the coroutine: show the mask and wait, note the theme version, reset, then
        // (only when popping) reset the provider and wait for the new version. The cleanup in
        // finally always runs.
        lifecycleScope.launch {
            try {
                if (popAfterReset) {
                    directPrivateTransitionMaskVisible = true
                    // Gives the mask 100 ms on screen before the theme changes under it.
                    delay(100L)
                }
                // Captured before the reset so that waitForDefaultThemeSignal can tell a newer
                // version apart. For example, the version is 4 here and the reset emits 5.
                val previousThemeSignal = enterpriseService.getThemeVersionFlow().value
                Timber.tag("01-Auth-Routing").i("Direct private cancellation requested; resetting default Origin theme first")
                enterpriseService.resetToDefaultTheme()
                Timber.tag("01-Theme-Reset")
                    .i("Direct private flow restored default theme before returning to onboarding")
                if (popAfterReset) {
                    // Only the popping path resets the selected account provider and waits for the
                    // theme. The fallback path keeps both as they are.
                    accountProviderDataSource.reset()
                    waitForDefaultThemeSignal(previousThemeSignal)
                }
            } catch (error: Exception) {
                Timber.tag("01-Theme-Reset")
                    .w(error, "Direct private flow failed to restore default theme before returning")
            } finally {
                // Runs on success and on failure. The flag is cleared first, then the stack is
                // rebuilt, and only then is the mask hidden.
                directPrivateProviderFlowActive = false
                if (popAfterReset) {
                    // newRoot replaces every entry with a fresh onboarding target, and the 300 ms
                    // delay keeps the mask over it while it is laid out.
                    backstack.newRoot(LoginFlowNode.NavTarget.OnBoarding(System.nanoTime()))
                    delay(300L)
                }
                directPrivateTransitionMaskVisible = false
            }
        }
    }

    /**
     * Both outcomes end in a pop. On success, the provider is reset and the pop waits 300 ms; on
     * failure, it pops at once after logging.
     */
    private suspend fun resetOnBackClick(
        defaultDomain: String,
        currentDomain: String?,
    ) {
        try {
            enterpriseService.resetToDefaultTheme()
            accountProviderDataSource.reset()
            Timber.tag("01-Theme").d("Back button reset to origin: $defaultDomain from $currentDomain")
            delay(300)
            backstack.pop()
        } catch (e: Exception) {
            Timber.tag("01-Theme").e(e, "Back button failed to reset: ${e.message}")
            backstack.pop()
        }
    }

    /**
     * The push below runs after the try/catch, so the search screen opens even if the reset or the
     * provider reset throws.
     */
    private suspend fun switchToOriginAccountProvider(
        defaultDomain: String,
        currentDomain: String?,
    ) {
        try {
            enterpriseService.resetToDefaultTheme()
            accountProviderDataSource.reset()
            Timber.tag("01-Theme")
                .d("Switched to origin domain: $defaultDomain from $currentDomain")
            delay(300)
        } catch (e: Exception) {
            Timber.tag("01-Theme").e(e, "Failed to switch to origin: ${e.message}")
        }
        // Navigate regardless of whether the switch succeeded
        backstack.push(LoginFlowNode.NavTarget.SearchAccountProvider)
    }

    /**
     * Runs in the caller's coroutine, so cancelling that coroutine within the 500 ms leaves the
     * mask visible.
     */
    private suspend fun hideTransitionMaskAfterDelay() {
        delay(500L)
        directPrivateTransitionMaskVisible = false
    }

    /**
     * Waits at most 1000 ms for a newer theme version with the default domain selected and its theme
     * loaded. On timeout it only logs, and the caller carries on (pops) with whatever theme is
     * current.
     */
    private suspend fun waitForDefaultThemeSignal(previousThemeSignal: Int) {
        // first suspends until a version passes the check, and withTimeoutOrNull turns a 1000 ms
        // timeout into null instead of throwing.
        val updated = withTimeoutOrNull(1_000L) {
            enterpriseService.getThemeVersionFlow().first {
                isDefaultThemeSignalReady(it, previousThemeSignal, DomainThemeManager.DEFAULT_DOMAIN)
            }
        }
        if (updated == null) {
            Timber.tag("01-Theme-Reset").w("Timed out waiting for default theme signal before onboarding restore")
        }
    }

    // True once a newer theme signal has arrived and the default domain is selected with its theme loaded.
    private fun isDefaultThemeSignalReady(
        signal: Int,
        previousThemeSignal: Int,
        defaultDomain: String,
    ): Boolean {
        // Example: previous = 3. A signal of 3 gives false. A signal of 4 with the default domain
        // selected and its theme loaded gives true. A signal of 4 with no theme loaded yet gives
        // false, so waiting goes on.
        val domainChanged = signal > previousThemeSignal
        return domainChanged &&
            DomainThemeManager.getCurrentSelectedDomain() == defaultDomain &&
            DomainThemeManager.getCurrentThemeForDomain(defaultDomain) != null
    }

    /**
     * Returns true when a direct-login provider flow is active.
     * Used by the provider selection callbacks to decide whether to replace the selector with DirectLoginNode.
     */
    private fun isDirectProviderFlowActive(): Boolean = directPrivateProviderFlowActive

    /**
     * Replaces the current provider selector with a DirectLoginNode showing
     * the selected provider's login screen.
     */
    private fun replaceWithDirectLoginForSelectedProvider() {
        // Reads the current provider at the moment of the call, so the selector must have updated
        // the data source before calling onDone.
        val selectedProvider = accountProviderDataSource.flow.value
        Timber.tag("01-Auth-Routing").i(
            "Direct private flow replacing provider selector with DirectLogin for ${selectedProvider.url}; showing flow mask",
        )
        directPrivateTransitionMaskVisible = true
        // replace drops the selector, so back from DirectLogin does not return to it.
        backstack.replace(NavTarget.DirectLogin(
            accountProviderUrl = selectedProvider.url,
            loginHint = null,
        ))
    }

    /**
     * Continue to MAS/OAuth login. Checks if a security banner should be displayed first.
     */
    private fun continueToMas(
        oidcDetails: OAuthDetails,
        shouldDisplayBanner: Boolean = shouldDisplaySecurityBanner(),
        replaceCurrent: Boolean = false,
    ) {
        // The default shouldDisplayBanner is evaluated at each call, so it follows the domain that
        // is selected at that moment.
        if (shouldDisplayBanner) {
            navigateToSecurityBanner(SecurityBannerAction.NavigateToMas(oidcDetails), replaceCurrent = replaceCurrent)
        } else {
            // With replaceCurrent, the calling screen is popped before the tab opens and is not
            // returned to afterwards.
            if (replaceCurrent) backstack.pop()
            navigateToMas(oidcDetails)
        }
    }

    /**
     * Continue to password login. Checks if a security banner should be displayed first.
     */
    private fun continueToPasswordLogin(
        shouldDisplayBanner: Boolean = shouldDisplaySecurityBanner(),
        replaceCurrent: Boolean = false,
    ) {
        // With replaceCurrent, the calling screen is swapped for the banner or for password login;
        // otherwise the new screen is pushed.
        if (shouldDisplayBanner) {
            navigateToSecurityBanner(SecurityBannerAction.LoginPassword, replaceCurrent = replaceCurrent)
        } else {
            if (replaceCurrent) {
                backstack.replace(NavTarget.LoginPassword)
            } else {
                backstack.push(NavTarget.LoginPassword)
            }
        }
    }

    /**
     * Continue to create account. Checks if a security banner should be displayed first.
     */
    private fun continueToCreateAccount(
        url: String,
        shouldDisplayBanner: Boolean = shouldDisplaySecurityBanner(),
        replaceCurrent: Boolean = false,
    ) {
        // Same pattern as continueToPasswordLogin, but it carries the url into the banner action
        // or the CreateAccount target.
        if (shouldDisplayBanner) {
            navigateToSecurityBanner(SecurityBannerAction.CreateAccount(url), replaceCurrent = replaceCurrent)
        } else {
            if (replaceCurrent) {
                backstack.replace(NavTarget.CreateAccount(url))
            } else {
                backstack.push(NavTarget.CreateAccount(url))
            }
        }
    }

    /**
     * The banner replaces the current screen when replaceCurrent is set, which only the
     * DirectLogin callbacks use.
     */
    private fun navigateToSecurityBanner(action: SecurityBannerAction, replaceCurrent: Boolean) {
        // The banner waits for the user's answer, so the direct flow's mask must not cover it.
        directPrivateTransitionMaskVisible = false
        val navTarget = NavTarget.SecurityBanner(action)
        if (replaceCurrent) {
            backstack.replace(navTarget)
        } else {
            backstack.push(navTarget)
        }
    }

    /**
     * Determine if the security banner should be displayed based on the selected domain's theme configuration.
     */
    private fun shouldDisplaySecurityBanner(): Boolean {
        // A null selected domain falls back to the default domain, and a missing value at any
        // level of the config gives false.
        val domain = DomainThemeManager.getCurrentSelectedDomain()
            ?: DomainThemeManager.DEFAULT_DOMAIN
        val themeConfig = DomainThemeManager.getCurrentThemeForDomain(domain)
        return themeConfig?.customizations?.screens?.securityBanner?.display ?: false
    }

    private fun navigateToMas(oidcDetails: OAuthDetails) {
        // With no activity, this returns before touching the flags, so no fallback is armed for
        // this attempt.
        val activity = activity ?: return
        // Reset the received-OAuth-action tracker before opening the custom tab so that
        // the resume handling only considers the current login attempt.
        oAuthActionReceivedSinceExternalAppStarted = false
        externalAppStarted = true
        // The flags above are set before the tab opens, so the resume that follows the tab closing
        // sees this attempt.
        openUrlInChromeCustomTab(activity, null, darkTheme, oidcDetails.url)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // requireNotNull throws if no activity is provided to this composition.
        activity = requireNotNull(LocalActivity.current)
        // Read from ElementTheme on each composition so it follows theme changes.
        darkTheme = !ElementTheme.isLightTheme
        // DisposableEffect(Unit) sets up once, and onDispose clears the activity when View leaves
        // composition.
        DisposableEffect(Unit) { onDispose { activity = null } }

        Box(modifier.fillMaxSize()) {
            // The back stack is drawn first, and the mask is drawn after it with zIndex 1000, so
            // it covers every screen while it is visible.
            BackstackView()
            if (directPrivateTransitionMaskVisible) {
                DirectPrivateTransitionMask(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1_000f),
                )
            }
        }
    }

    @Composable
    private fun DirectPrivateTransitionMask(modifier: Modifier = Modifier) {
        // An empty Surface in the canvas colour, so the mask hides the content without drawing
        // anything of its own.
        Surface(
            modifier = modifier,
            color = ElementTheme.colors.bgCanvasDefault,
        ) {}
    }

    /**
     * Read as a plugin when onboarding is resolved. Its nullable fields are passed unchanged to
     * OnBoardingNode.Params.
     */
    data class Params(
        val accountProvider: String?,
        val loginHint: String?,
    ) : NodeInputs
}
