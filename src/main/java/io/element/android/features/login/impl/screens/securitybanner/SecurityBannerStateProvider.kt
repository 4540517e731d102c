/*
 * Supplies Compose previews with one sample banner state, built anew each time the values sequence
 * is read.
 */
package io.element.android.features.login.impl.screens.securitybanner

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

open class SecurityBannerStateProvider : PreviewParameterProvider<SecurityBannerState> {
    override val values: Sequence<SecurityBannerState>
        get() = sequenceOf(
            aSecurityBannerState(),
        )
}
