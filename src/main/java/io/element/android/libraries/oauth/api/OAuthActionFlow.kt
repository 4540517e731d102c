package io.element.android.libraries.oauth.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * The results of OAuth sign-ins, posted when the browser hands the app its redirect; null until
 * one arrives.
 */
interface OAuthActionFlow {
    suspend fun collect(collector: FlowCollector<OAuthAction?>)
}

sealed interface OAuthAction
