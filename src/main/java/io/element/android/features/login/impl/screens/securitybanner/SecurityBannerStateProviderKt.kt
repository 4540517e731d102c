/*
 * Sets the JVM class name for this top-level function, which builds a fixed sample banner state
 * whose event sink ignores every event.
 */
@file:JvmName("SecurityBannerStateProviderKt")

package io.element.android.features.login.impl.screens.securitybanner

fun aSecurityBannerState() = SecurityBannerState(
    title = "Security Notice",
    message = "Ensure you are connecting to the correct server to keep your data safe.",
    acceptButtonText = "Accept Terms",
    declineButtonText = "Decline",
    eventSink = {}
)
