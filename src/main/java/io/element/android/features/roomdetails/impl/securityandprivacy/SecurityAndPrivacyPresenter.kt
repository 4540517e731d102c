/*
 * Gives the security and privacy screen its state. The navigator comes in through the assisted
 * factory at creation, and present returns the same data object on every call.
 */
package io.element.android.features.roomdetails.impl.securityandprivacy

import androidx.compose.runtime.Composable
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import io.element.android.libraries.architecture.Presenter

@AssistedInject
class SecurityAndPrivacyPresenter(
    @Assisted private val navigator: SecurityAndPrivacyNavigator,
) : Presenter<SecurityAndPrivacyState> {
    @AssistedFactory
    fun interface Factory {
        fun create(navigator: SecurityAndPrivacyNavigator): SecurityAndPrivacyPresenter
    }

    @Composable
    override fun present(): SecurityAndPrivacyState = SecurityAndPrivacyState
}
