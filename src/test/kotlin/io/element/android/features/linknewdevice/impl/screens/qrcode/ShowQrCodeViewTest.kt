/*
 * Renders qrCodeContentLambda inside AnimatedContent at 240 by 240 pixels through
 * ThemedScreenFixture, then reads the pixels back with ZXing to check that the drawn code encodes
 * its data. With empty data the same lambda draws a progress indicator. The test detects it as
 * opaque black pixels in some row, while ZXing finds no code.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

import androidx.compose.animation.AnimatedContent
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.element.android.libraries.designsystem.Screen
import io.element.android.libraries.designsystem.ThemedScreenFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowQrCodeViewTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    private fun render(data: String) = fixture.render(240, 240) {
        AnimatedContent(targetState = data, content = qrCodeContentLambda)
    }

    private fun decode(screen: Screen): String {
        // Pixels go in row-major order: index 241 becomes x 1, y 1, which is the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(240 * 240) { screen.at(it % 240, it / 240) }
        // decode throws NotFoundException when no QR code is found in the binarised image.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels)))).text
    }

    @Test
    fun `the QR code of its data reads back as that data, without data a progress indicator`() {
        val data = "https://default-domain.example/login?rendezvous=5f2c"
        assertEquals(data, decode(render(data)))
        // Without data: a progress indicator, no code
        val loading = render("")
        // Passes when widthOf reports a positive count for opaque black in at least one of the 240
        // rows.
        assertTrue((0 until 240).any { loading.widthOf(0xFF000000.toInt(), it) > 0 })
        assertThrows(NotFoundException::class.java) { decode(loading) }
    }
}
