/*
 * Builds OnBoardingState: app name, optional logo, version, whether bug reporting shows, and the
 * login mode of the provider named in Params. When Params names a provider, a LaunchedEffect
 * writes Loading and then Success or Failure into remembered state. OAuthLoginEffect receives the
 * OAuth action flow and the authentication service, and writes any error it reports into that same
 * state as a Failure. ClearError resets this state. QR-code sign-in, account creation and
 * subscription are fixed off.
 */
package io.element.android.features.login.impl.screens.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import io.element.android.features.enterprise.api.BugReportUrl
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.features.login.impl.login.LoginMode
import io.element.android.features.login.impl.login.OAuthLoginEffect
import io.element.android.features.login.impl.login.loginModeOf
import io.element.android.features.preferences.impl.root.VersionFormatter
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.oauth.api.OAuthActionFlow
import io.nordetor.android.v01ce.R

/**
 * The onboarding screen's state. When the start names an account provider, its login mode is
 * asked for at once, so that the flow goes on with it.
 */
@AssistedInject
class OnBoardingPresenter(
    @Assisted private val params: OnBoardingNode.Params,
    @ApplicationContext private val context: Context,
    private val versionFormatter: VersionFormatter,
    private val enterpriseService: EnterpriseService,
    private val onBoardingLogoResIdProvider: OnBoardingLogoResIdProvider,
    private val authenticationService: MatrixAuthenticationService,
    private val oAuthActionFlow: OAuthActionFlow,
) : Presenter<OnBoardingState> {
    @Composable
    override fun present(): OnBoardingState {
        // Remembered only, so if present leaves composition the mode is lost and fetched again on
        // return.
        val loginMode = remember { mutableStateOf<AsyncData<LoginMode>>(AsyncData.Uninitialized) }
        // The flow is remembered so it is not recreated each recomposition; the value is null
        // until the first emission.
        val bugReportUrl by remember { enterpriseService.bugReportUrlFlow(null) }.collectAsState(initial = null)
        // Keyed on the provider; since Params is fixed per presenter, this runs once each time
        // present enters composition.
        LaunchedEffect(params.accountProvider) {
            // With no provider, the state stays Uninitialized and nothing is fetched.
            val accountProvider = params.accountProvider ?: return@LaunchedEffect
            loginMode.value = AsyncData.Loading
            loginMode.value = authenticationService.loginModeOf(accountProvider)
                .fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) })
        }

        // Reuses the login-mode state, so an OAuth error and a fetch error are shown and cleared
        // the same way.
        OAuthLoginEffect(oAuthActionFlow, authenticationService) { loginMode.value = AsyncData.Failure(it) }

        // ClearError drops whatever Failure is held, whether it came from the fetch or the OAuth
        // effect.
        fun handleEvent(event: OnBoardingEvents) {
            when (event) {
                OnBoardingEvents.ClearError -> loginMode.value = AsyncData.Uninitialized
                // The version is only shown; tapping it does nothing more here.
                OnBoardingEvents.OnVersionClick -> Unit
            }
        }

        // The app name is read on every composition, while the logo and version are remembered and
        // computed once. canReportBug is true only for BugReportUrl.UseDefault, so it stays false
        // while the URL is still null.
        return OnBoardingState(
            productionApplicationName = context.getString(R.string.app_name),
            onBoardingLogoResId = remember { onBoardingLogoResIdProvider.get() },
            loginMode = loginMode.value,
            // This build offers no QR-code sign-in, account creation or subscription on onboarding.
            canLoginWithQrCode = false,
            canCreateAccount = false,
            canSubscribeForAccount = false,
            canReportBug = bugReportUrl is BugReportUrl.UseDefault,
            version = remember { versionFormatter.get() },
            eventSink = ::handleEvent,
        )
    }

    /**
     * Only Params is given at creation; every other dependency is injected.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(params: OnBoardingNode.Params): OnBoardingPresenter
    }
}
