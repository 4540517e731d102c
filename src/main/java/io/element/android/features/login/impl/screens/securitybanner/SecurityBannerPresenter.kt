/*
 * Builds the security banner screen state on each composition. It looks up the theme of the
 * selected domain, or of the default domain when none is selected. It reads the banner texts from
 * that theme, with fixed English fallbacks. It pairs them with an event sink whose two events are
 * only logged.
 */
package io.element.android.features.login.impl.screens.securitybanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.element.android.libraries.architecture.Presenter
import timber.log.Timber

/**
 * This presenter loads and displays the security banner configuration.
 *
 * It reads the security banner configuration from the config loaded in domain theming.
 */
@AssistedInject
class SecurityBannerPresenter : Presenter<SecurityBannerState> {
    @Composable
    override fun present(): SecurityBannerState {
        // A null selection falls back to DEFAULT_DOMAIN, but the theme lookup can still return
        // null, and the safe calls below then carry that through to a null config.
        val domain = DomainThemeManager.getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN
        val theme = DomainThemeManager.getCurrentThemeForDomain(domain)
        val securityBannerConfig = theme?.customizations?.screens?.securityBanner

        // Each text falls back on its own, so a config that sets only a title still gets the
        // default message and default button labels.
        val title = securityBannerConfig?.title ?: "Security Notice"
        val message = securityBannerConfig?.message ?: "Please review the security information before continuing."
        val acceptButtonText = securityBannerConfig?.ackButton ?: "Accept"
        val declineButtonText = securityBannerConfig?.nackButton ?: "Decline"

        Timber.tag("01-SecurityBanner").d(
            "Security banner config loaded: display=${securityBannerConfig?.display}, title=$title"
        )

        fun handleEvents(event: SecurityBannerEvents) {
            when (event) {
                SecurityBannerEvents.Accept -> {
                    Timber.tag("01-SecurityBanner").d("User accepted security terms")
                }
                SecurityBannerEvents.Decline -> {
                    Timber.tag("01-SecurityBanner").d("User declined security terms")
                }
            }
        }

        // remember keeps the first function reference across recompositions, so the UI receives
        // the same sink each time rather than a new lambda on every pass.
        return SecurityBannerState(
            title = title,
            message = message,
            acceptButtonText = acceptButtonText,
            declineButtonText = declineButtonText,
            eventSink = remember { ::handleEvents },
        )
    }

    @AssistedFactory
    fun interface Factory {
        fun create(): SecurityBannerPresenter
    }
}
