package io.element.android.features.login.impl.accountprovider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.nordetor.android.libraries.theme.DomainThemeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The account provider that the login screens work with. It starts at the default provider, the
 * default domain's homeserver; the system property login.defaultHomeserverUrl points it at another
 * server, such as a local one for tests and runs.
 */
@SingleIn(AppScope::class)
@Inject
class AccountProviderDataSource {
    private val mutableFlow = MutableStateFlow(
        AccountProvider(
            url = System.getProperty("login.defaultHomeserverUrl") ?: "https://${DomainThemeManager.DEFAULT_DOMAIN}",
            title = DomainThemeManager.DEFAULT_DOMAIN,
        )
    )

    val flow: StateFlow<AccountProvider> = mutableFlow

    /** The provider that the user picked, which the next login screens use. */
    fun userSelection(accountProvider: AccountProvider) {
        mutableFlow.value = accountProvider
    }
}
