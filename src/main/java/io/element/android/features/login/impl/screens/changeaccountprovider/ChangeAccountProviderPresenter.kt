/*
 * Holds the change screen's state: a fixed list of provider addresses and the progress of the
 * latest selection, which changes only through the event sink.
 */
package io.element.android.features.login.impl.screens.changeaccountprovider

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
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import kotlinx.coroutines.launch

/**
 * Offers the current account provider and the enterprise's ones; the picked one is selected as
 * the search screen selects a typed address.
 */
@Inject
class ChangeAccountProviderPresenter(
    private val accountProviderDataSource: AccountProviderDataSource,
    private val enterpriseService: EnterpriseService,
    private val authenticationService: MatrixAuthenticationService,
) : Presenter<ChangeAccountProviderState> {
    @Composable
    override fun present(): ChangeAccountProviderState {
        // Uninitialized until a Select arrives; ClearError returns it here.
        var selection by remember { mutableStateOf<AsyncData<Unit>>(AsyncData.Uninitialized) }
        // Computed on first composition only, so later changes to the data source don't refresh
        // the list. distinct keeps first occurrences: with current a and enterprise list b, a, the
        // result is a, b.
        val providers = remember {
            (listOf(accountProviderDataSource.flow.value.url) + enterpriseService.defaultHomeserverList()).distinct()
        }
        // Tied to the composition, so a pending selection is cancelled when the screen leaves it.
        val coroutineScope = rememberCoroutineScope()

        fun handleEvent(event: ChangeAccountProviderEvents) {
            when (event) {
                is ChangeAccountProviderEvents.Select -> coroutineScope.launch {
                    // Set before the suspending call so the view disables its rows and the effect
                    // reports the start.
                    selection = AsyncData.Loading
                    // Result.fold turns select's outcome into Success(Unit) or into Failure
                    // carrying its exception.
                    selection = accountProviderDataSource.select(event.address, authenticationService, enterpriseService)
                        .fold({ AsyncData.Success(Unit) }, { AsyncData.Failure(it) })
                }
                // Removes the error dialog and re-enables the rows.
                ChangeAccountProviderEvents.ClearError -> selection = AsyncData.Uninitialized
            }
        }

        return ChangeAccountProviderState(
            providers = providers,
            selection = selection,
            eventSink = ::handleEvent,
        )
    }
}
