package io.element.android.libraries.designsystem.modifiers

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.skiaPaint
import androidx.compose.ui.unit.Dp
import org.jetbrains.skia.FilterBlurMode
import org.jetbrains.skia.MaskFilter

/** Blur masks on shapes draw with hardware acceleration from Android 9. */
fun canUseBlurMaskFilter(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

/** Blurs the content where render effects exist (Android 12 and later), else leaves it sharp. */
fun Modifier.blurCompat(radius: Dp): Modifier =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) blur(radius) else this

/** Draws behind the content a rounded shape in color, grown by spreadRadius and blurred. */
fun Modifier.blurredShapeShadow(
    color: Color,
    cornerRadius: Dp,
    blurRadius: Dp,
    spreadRadius: Dp,
): Modifier = drawBehind {
    val spread = spreadRadius.toPx()
    val radius = cornerRadius.toPx() + spread
    val paint = Paint().also { it.color = color }
    paint.skiaPaint.maskFilter = MaskFilter.makeBlur(FilterBlurMode.NORMAL, blurRadius.toPx() / 2f)
    drawIntoCanvas {
        it.drawRoundRect(-spread, -spread, size.width + spread, size.height + spread, radius, radius, paint)
    }
}
