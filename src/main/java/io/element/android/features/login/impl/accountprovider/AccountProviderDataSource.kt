package io.element.android.features.login.impl.accountprovider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.appconfig.AuthenticationConfig
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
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
    private val defaultAccountProvider = AccountProvider(
        url = System.getProperty("login.defaultHomeserverUrl") ?: "https://${DomainThemeManager.DEFAULT_DOMAIN}",
        title = DomainThemeManager.DEFAULT_DOMAIN,
    )
    private val mutableFlow = MutableStateFlow(defaultAccountProvider)

    val flow: StateFlow<AccountProvider> = mutableFlow

    /** The provider that the user picked, which the next login screens use. */
    fun userSelection(accountProvider: AccountProvider) {
        mutableFlow.value = accountProvider
    }

    /** Makes the default provider the selected one again, as the default theme is restored. */
    fun reset() {
        mutableFlow.value = defaultAccountProvider
    }
}

/**
 * Selects the account provider at [address]: the homeserver must answer, then the enterprise
 * service switches the theme to the provider's domain and the provider becomes the selected one.
 */
suspend fun AccountProviderDataSource.select(
    address: String,
    authenticationService: MatrixAuthenticationService,
    enterpriseService: EnterpriseService,
): Result<AccountProvider> {
    // An address without a scheme is a server name, reached over HTTPS.
    val url = if ("://" in address) address.trimEnd('/') else "https://$address"
    return authenticationService.getHomeserverDetails(url).mapCatching {
        check(enterpriseService.isAllowedToConnectToHomeserver(url)) { "$url is not allowed" }
        AccountProvider(url = url, title = AuthenticationConfig.transformAccountProviderTitle(url)).also(::userSelection)
    }
}
