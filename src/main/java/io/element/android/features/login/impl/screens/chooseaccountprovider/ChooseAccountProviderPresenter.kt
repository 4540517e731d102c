/*
 * Holds the choose screen's state: a fixed provider list and the login mode of the picked
 * provider, which moves from Uninitialized to Loading and then to Success or Failure. OAuth
 * redirects received while the screen is composed are handled here as well. Their failures land in
 * the same loginMode, so the view shows them like a failed lookup.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Inject
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.accountprovider.select
import io.element.android.features.login.impl.login.LoginMode
import io.element.android.features.login.impl.login.OAuthLoginEffect
import io.element.android.features.login.impl.login.loginModeOf
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.oauth.api.OAuthActionFlow
import kotlinx.coroutines.launch

/**
 * Offers the current account provider and the enterprise's ones; the picked one is selected as
 * the search screen selects a typed address, then asked for its login mode.
 */
@Inject
class ChooseAccountProviderPresenter(
    private val accountProviderDataSource: AccountProviderDataSource,
    private val enterpriseService: EnterpriseService,
    private val authenticationService: MatrixAuthenticationService,
    private val oAuthActionFlow: OAuthActionFlow,
) : Presenter<ChooseAccountProviderState> {
    @Composable
    override fun present(): ChooseAccountProviderState {
        var loginMode by remember { mutableStateOf<AsyncData<LoginMode>>(AsyncData.Uninitialized) }
        // Read once, on first composition. distinct keeps the first copy of a duplicate, so the
        // current provider stays first.
        val providers = remember {
            (listOf(accountProviderDataSource.flow.value.url) + enterpriseService.defaultHomeserverList()).distinct()
        }
        val coroutineScope = rememberCoroutineScope()

        // Composed inside present, so it collects OAuth actions only while this state is composed.
        // A sign-in failure overwrites loginMode whatever it held.
        OAuthLoginEffect(oAuthActionFlow, authenticationService) { loginMode = AsyncData.Failure(it) }

        fun handleEvent(event: ChooseAccountProviderEvents) {
            when (event) {
                is ChooseAccountProviderEvents.Select -> coroutineScope.launch {
                    // Set first so the rows stay disabled until the lookup ends.
                    loginMode = AsyncData.Loading
                    // Two steps in one Result. If select fails, its error ends the chain;
                    // otherwise loginModeOf runs on the selected provider's url, and getOrThrow
                    // inside mapCatching turns its failure into the chain's failure too. So an
                    // address that selects fine but whose login-mode lookup fails still yields
                    // Failure.
                    loginMode = accountProviderDataSource.select(event.address, authenticationService, enterpriseService)
                        .mapCatching { authenticationService.loginModeOf(it.url).getOrThrow() }
                        .fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) })
                }
                // Back to Uninitialized, which re-enables the rows.
                ChooseAccountProviderEvents.ClearError -> loginMode = AsyncData.Uninitialized
            }
        }

        return ChooseAccountProviderState(
            providers = providers,
            loginMode = loginMode,
            eventSink = ::handleEvent,
        )
    }
}
