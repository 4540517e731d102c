/*
 * Immutable UI state for the banner, holding four display strings plus the callback that receives
 * its events.
 */
package io.element.android.features.login.impl.screens.securitybanner

data class SecurityBannerState(
    val title: String,
    val message: String,
    val acceptButtonText: String,
    val declineButtonText: String,
    val eventSink: (SecurityBannerEvents) -> Unit,
)
