/*
 * Builds SearchAccountProviderState from the typed query, the enterprise's default homeserver list
 * and the state of a selection. Select rejects empty input at once with a Failure carrying a
 * localized message. Otherwise it launches the data source's select with the authentication and
 * enterprise services, recording Loading and then Success(Unit) or Failure. ClearError resets the
 * selection.
 */
package io.element.android.features.login.impl.screens.searchaccountprovider

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Inject
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.features.login.impl.R
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.accountprovider.select
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import kotlinx.coroutines.launch

/**
 * Selects an account provider by its address: the homeserver must answer, then the enterprise
 * service switches the theme to the provider's domain and the provider becomes the selected one.
 */
@Inject
class SearchAccountProviderPresenter(
    @ApplicationContext private val context: Context,
    private val accountProviderDataSource: AccountProviderDataSource,
    private val enterpriseService: EnterpriseService,
    private val authenticationService: MatrixAuthenticationService,
) : Presenter<SearchAccountProviderState> {
    @Composable
    override fun present(): SearchAccountProviderState {
        var query by remember { mutableStateOf("") }
        var selection by remember { mutableStateOf<AsyncData<Unit>>(AsyncData.Uninitialized) }
        // Read once per entry into composition; later changes to the enterprise list are not
        // picked up until then.
        val providers = remember { enterpriseService.defaultHomeserverList() }
        val coroutineScope = rememberCoroutineScope()

        fun handleEvent(event: SearchAccountProviderEvents) {
            when (event) {
                is SearchAccountProviderEvents.SetQuery -> query = event.query
                is SearchAccountProviderEvents.Select -> {
                    // Select() from Continue uses the query, and Select(provider) from a row uses
                    // that row's address. " example.org " becomes "example.org"; an all-space
                    // query becomes "" and fails below.
                    val address = (event.address ?: query).trim()
                    if (address.isEmpty()) {
                        // No coroutine is started; return leaves handleEvent with the Failure in
                        // place for the error dialog.
                        selection = AsyncData.Failure(IllegalArgumentException(context.getString(R.string.screen_account_provider_form_empty)))
                        return
                    }
                    coroutineScope.launch {
                        selection = AsyncData.Loading
                        // Only success or failure matters, so a successful result is reduced to
                        // Unit.
                        selection = accountProviderDataSource.select(address, authenticationService, enterpriseService).fold({ AsyncData.Success(Unit) }, { AsyncData.Failure(it) })
                    }
                }
                // Dropping the Failure closes the view's error dialog.
                SearchAccountProviderEvents.ClearError -> selection = AsyncData.Uninitialized
            }
        }

        // The query is kept even after a row is selected, since rows never write to it.
        return SearchAccountProviderState(
            query = query,
            providers = providers,
            selection = selection,
            eventSink = ::handleEvent,
        )
    }
}
