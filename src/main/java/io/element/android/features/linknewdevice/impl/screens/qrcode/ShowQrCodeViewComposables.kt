/*
 * Shared content lambda that passes the given QR code data to QrCodeOrLoading inside animated
 * content.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal val qrCodeContentLambda: @Composable AnimatedContentScope.(String) -> Unit = { qrCodeData: String ->
    QrCodeOrLoading(qrCodeData)
}
