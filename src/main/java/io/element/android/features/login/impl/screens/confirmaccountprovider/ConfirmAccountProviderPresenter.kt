/*
 * Holds the confirm screen's state: the provider currently in the data source, the
 * isAccountCreation flag from Params, and the login mode found for that provider. Continue asks
 * for the login mode. An OAuth redirect handled while the screen is composed can also write a
 * failure into the same loginMode.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.login.LoginMode
import io.element.android.features.login.impl.login.OAuthLoginEffect
import io.element.android.features.login.impl.login.loginModeOf
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.oauth.api.OAuthActionFlow
import kotlinx.coroutines.launch

/**
 * Shows the selected account provider; Continue asks it for its login mode.
 */
@AssistedInject
class ConfirmAccountProviderPresenter(
    @Assisted private val params: Params,
    private val accountProviderDataSource: AccountProviderDataSource,
    private val authenticationService: MatrixAuthenticationService,
    private val oAuthActionFlow: OAuthActionFlow,
) : Presenter<ConfirmAccountProviderState> {
    /**
     * Given by the node through Factory rather than taken from the injected graph.
     */
    data class Params(val isAccountCreation: Boolean)

    @Composable
    override fun present(): ConfirmAccountProviderState {
        /**
         * Follows the data source, so a provider changed elsewhere shows here on the next
         * composition.
         */
        val accountProvider by accountProviderDataSource.flow.collectAsState()
        val loginMode = remember { mutableStateOf<AsyncData<LoginMode>>(AsyncData.Uninitialized) }
        val coroutineScope = rememberCoroutineScope()

        /**
         * OAuth sign-in failures go into loginMode and so show like any other failure.
         */
        OAuthLoginEffect(oAuthActionFlow, authenticationService) { loginMode.value = AsyncData.Failure(it) }

        fun handleEvent(event: ConfirmAccountProviderEvents) {
            when (event) {
                // Uses the url of the provider held when the coroutine runs. submitEnabled is true
                // only while loginMode is Uninitialized, so after Loading, Success or Failure,
                // Continue stays off until ClearError.
                ConfirmAccountProviderEvents.Continue -> coroutineScope.launch {
                    loginMode.value = AsyncData.Loading
                    // loginModeOf's Result becomes Success with the mode or Failure with its
                    // exception.
                    loginMode.value = authenticationService.loginModeOf(accountProvider.url)
                        .fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) })
                }
                // Returning to Uninitialized turns submitEnabled back on.
                ConfirmAccountProviderEvents.ClearError -> loginMode.value = AsyncData.Uninitialized
            }
        }

        return ConfirmAccountProviderState(
            accountProvider = accountProvider,
            isAccountCreation = params.isAccountCreation,
            loginMode = loginMode.value,
            eventSink = ::handleEvent,
        )
    }

    /**
     * Metro builds the presenter from the node's params plus the rest of the graph.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(params: Params): ConfirmAccountProviderPresenter
    }
}
