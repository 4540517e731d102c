package io.element.android.libraries.oauth.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * The results of OAuth sign-ins, each posted when the browser hands the app its redirect and
 * received by the collectors of that moment.
 */
interface OAuthActionFlow {
    fun post(oAuthAction: OAuthAction)

    suspend fun collect(collector: FlowCollector<OAuthAction?>)
}

sealed interface OAuthAction {
    /** The browser's redirect to the app, at [url], which ends an OAuth sign-in. */
    data class Success(val url: String) : OAuthAction
}
