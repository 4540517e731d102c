/*
 * Holds the login mode of one account provider URL as AsyncData, fetched through the
 * authentication service's loginModeOf. The first composition of present starts the fetch. Later
 * calls only return the current value. clear, which the node hands to the view as its
 * error-clearing action, goes back to Uninitialized without a new fetch.
 */
package io.element.android.features.login.impl.screens.directlogin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import io.element.android.features.login.impl.login.LoginMode
import io.element.android.features.login.impl.login.loginModeOf
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService

/**
 * The login mode of the directly selected provider, asked for at once.
 */
@AssistedInject
class DirectLoginPresenter(
    @Assisted private val accountProviderUrl: String,
    private val authenticationService: MatrixAuthenticationService,
) : Presenter<AsyncData<LoginMode>> {
    /** The login mode; the view clears it once it is acted on, so it is asked for only once. */
    private val loginMode = mutableStateOf<AsyncData<LoginMode>>(AsyncData.Uninitialized)
    /**
     * A plain field, not Compose state, living as long as the presenter; it stops a second fetch
     * when the LaunchedEffect restarts because the view left and re-entered composition.
     */
    private var asked = false

    /**
     * Because asked stays true, clearing never triggers another request.
     */
    fun clear() {
        loginMode.value = AsyncData.Uninitialized
    }

    @Composable
    override fun present(): AsyncData<LoginMode> {
        // Keyed on Unit, so it runs once each time present enters composition.
        LaunchedEffect(Unit) {
            if (asked) return@LaunchedEffect
            asked = true
            // Loading is set first so the node shows its spinner during the call; the result's
            // success becomes Success and its failure becomes Failure.
            loginMode.value = AsyncData.Loading
            loginMode.value = authenticationService.loginModeOf(accountProviderUrl)
                .fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) })
        }
        return loginMode.value
    }

    @AssistedFactory
    fun interface Factory {
        /**
         * Only the URL is given at creation; the authentication service is injected.
         */
        fun create(accountProviderUrl: String): DirectLoginPresenter
    }
}
