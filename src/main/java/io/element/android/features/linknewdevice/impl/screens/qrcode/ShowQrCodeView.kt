/*
 * Turns a string into a QR code drawn as plain rectangles on a white square, or shows a spinner
 * while the string is empty. The bit matrix is encoded once per string and scaled to fit the box
 * when it is drawn.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.element.android.libraries.designsystem.theme.components.CircularProgressIndicator

/** The QR code of [data], dark on light with its quiet zone, or a progress indicator while there is no data yet. */
@Composable
internal fun QrCodeOrLoading(data: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(240.dp).background(Color.White), contentAlignment = Alignment.Center) {
        // ZXing rejects empty contents, so an empty string is treated as still loading rather than
        // encoded.
        if (data.isEmpty()) {
            CircularProgressIndicator(color = Color.Black)
        } else {
            // With width and height 0, the matrix holds one bit per module, and remember
            // re-encodes only when data changes.
            val matrix = remember(data) { QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 0, 0) }
            Canvas(Modifier.fillMaxSize()) {
                // Cells are square and sized to the shorter side: a 29-module matrix in a 600 px
                // box gives cells of about 20.7 px.
                val cell = size.minDimension / matrix.width
                for (y in 0 until matrix.height) {
                    for (x in 0 until matrix.width) {
                        // Only dark modules are drawn, and the white background supplies the light
                        // ones.
                        if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
                    }
                }
            }
        }
    }
}
