/*
 * The two answers a user can give to the security banner.
 */
package io.element.android.features.login.impl.screens.securitybanner

sealed interface SecurityBannerEvents {
    data object Accept : SecurityBannerEvents
    data object Decline : SecurityBannerEvents
}
