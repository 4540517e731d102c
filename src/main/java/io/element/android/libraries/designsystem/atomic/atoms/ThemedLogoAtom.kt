/*
 * Renders a configurable logo either inside a bordered, shadowed, blurred frame or frameless with
 * optional configured shadows, driven by the onboarding image entry of an EnterpriseThemeConfig
 * keyed by asset id. ThemedLogoAtom keeps four remembered states keyed on assetId and hands them
 * to loadThemeSizing from a coroutine. It then recomposes from whatever values those states hold,
 * using the caller's size and the frameless layout until they are set. The helper functions turn
 * the config's string dimensions, hex colours and shape names into Dp, Color and Shape,
 * substituting defaults instead of failing. ThemedLogoImage fills its own state for the asset file
 * the same way and shows the bundled logo while no file is available.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import io.nordetor.android.libraries.theme.EnterpriseLogoShadowStyle
import io.nordetor.android.libraries.theme.EnterpriseLogoSize
import io.nordetor.android.libraries.theme.EnterpriseShadowConfig
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.architecture.coverage.ExcludeFromCoverage
import io.element.android.libraries.designsystem.R
import io.element.android.libraries.designsystem.modifiers.blurCompat
import io.element.android.libraries.designsystem.modifiers.blurredShapeShadow
import io.element.android.libraries.designsystem.modifiers.canUseBlurMaskFilter
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Builds a size from the configured logo and frame dimensions, keeping corner, border and shadow
 * values from baseSize. Returns null when no logo size is configured or any exception is thrown.
 * Each box is reduced to a square using its larger side: a logo of "120dp" by "80dp" with no frame
 * gives a frame of 160dp by 120dp, so outerSize is 160dp and logoSize is 120dp.
 */
internal fun createDynamicSize(
    themeConfig: EnterpriseThemeConfig,
    assetId: String,
    baseSize: ElementLogoAtomSize
): ElementLogoAtomSize? {
    return try {
        val logoSize = getLogoSize(themeConfig, assetId)
        val frameSize = getFrameSize(themeConfig, assetId)
        
        // The let makes the whole result null when logoSize is null, so a frame size configured on
        // its own is ignored.
        logoSize?.let { logoSizeValue ->
            // Convert logo size (required)
            val (logoWidthDp, logoHeightDp) = logoSizeValue.toDp()
            
            // Convert frame size (optional - use default if not provided)
            val (frameWidthDp, frameHeightDp) = frameSize?.toDp()
                ?: (
                    (logoWidthDp + 40.dp) to (logoHeightDp + 40.dp)
                ) // Default frame is 40dp larger than logo
            
            // Calculate sizes using the larger dimension
            val finalLogoSize = maxOf(logoWidthDp, logoHeightDp)
            val finalFrameSize = maxOf(frameWidthDp, frameHeightDp)
            
            DynamicElementLogoAtomSize(
                outerSize = finalFrameSize,
                logoSize = finalLogoSize,
                cornerRadius = baseSize.cornerRadius,
                borderWidth = baseSize.borderWidth,
                logoShadowColorLight = baseSize.logoShadowColorLight,
                logoShadowColorDark = baseSize.logoShadowColorDark,
                shadowColorLight = baseSize.shadowColorLight,
                shadowColorDark = baseSize.shadowColorDark,
                shadowRadius = baseSize.shadowRadius
            )
        }
    } catch (e: Exception) {
        // Only the fact that building failed is logged, not the exception itself.
        Timber.tag("01-Theme").d("Error creating dynamic size")
        null
    }
}

/**
 * Read the configured logo size for the given asset
 */
internal fun getLogoSize(
    themeConfig: EnterpriseThemeConfig,
    assetId: String
): EnterpriseLogoSize? {
    return themeConfig.customizations?.screens?.onBoarding?.image?.get(assetId)?.imageSize
}

/**
 * Uses the same lookup path as getLogoSize but reads the optional frame box; a null anywhere along
 * the chain yields null.
 */
private fun getFrameSize(
    themeConfig: EnterpriseThemeConfig,
    assetId: String
): EnterpriseLogoSize? {
    return themeConfig.customizations?.screens?.onBoarding?.image?.get(assetId)?.frameSize
}

/**
 * Returns the asset's shadow style, or null when any level of the onboarding image config is
 * missing.
 */
internal fun getShadowStyle(
    themeConfig: EnterpriseThemeConfig,
    assetId: String
): EnterpriseLogoShadowStyle? {
    return themeConfig.customizations?.screens?.onBoarding?.image?.get(assetId)?.shadowStyle
}

/**
 * Width and height are parsed independently, so a bad value on one side becomes 0.dp without
 * affecting the other.
 */
internal fun EnterpriseLogoSize.toDp(): Pair<Dp, Dp> {
    val width = parseDimensionToDp(this.width)
    val height = parseDimensionToDp(this.height)
    return width to height
}

/**
 * Safely parse dimension string to Dp, defaulting to 0.dp if parsing fails
 */
private fun parseDimensionToDp(dimension: String): Dp {
    // The unit suffix is matched case-insensitively after trimming, so " 48DP " becomes "48" and
    // then 48.dp. Only NumberFormatException is caught, so inputs such as "abc" or a bare "dp"
    // give 0.dp.
    return try {
        val cleanDimension = dimension.trim()
        if (cleanDimension.endsWith("dp", ignoreCase = true)) {
            cleanDimension.substring(0, cleanDimension.length - 2).toFloat().dp
        } else {
            // If no unit specified, assume dp
            cleanDimension.toFloat().dp
        }
    } catch (e: NumberFormatException) {
        // Default to 0.dp if parsing fails
        0.dp
    }
}

/**
 * Parse hex color string to Compose Color
 */
private fun parseHexColor(hexColor: String): Color {
    // After one leading "#" is stripped, any length other than 6 or 8 hex digits yields black, and
    // so does any exception during parsing.
    return try {
        val cleanHex = hexColor.removePrefix("#")
        when (cleanHex.length) {
            6 -> Color(cleanHex.toColorInt().toLong())
            8 -> Color(cleanHex.toColorInt().toLong())
            else -> Color.Black
        }
    } catch (e: Exception) {
        Color.Black
    }
}

/**
 * Convert hex color string to an ARGB color value
 */
private fun String.toColorInt(): ULong {
    return when {
        // Six digits get an opaque alpha prefix, so "1A2B3C" is parsed as "FF1A2B3C". Eight digits
        // are read as ARGB exactly as given.
        length == 6 -> ("FF" + this).toLong(16).toULong()
        length == 8 -> toLong(16).toULong()
        else -> 0xFF000000UL
    }
}

/**
 * Parse shape string to Compose Shape
 */
private fun parseShape(shapeString: String?): Shape? {
    // Matching is case-insensitive. Null or an unrecognised name returns null, so the caller's
    // default shape applies.
    return when (shapeString?.lowercase()) {
        "circle" -> CircleShape
        "rectangle" -> RectangleShape
        else -> null
    }
}

/**
 * Parse shadow configuration with defaults
 */
private fun parseShadowConfig(
    shadowConfig: EnterpriseShadowConfig?,
    defaultElevation: Dp = 20.dp,
    defaultColor: Color = Color.Black,
    defaultAlpha: Float = 0.3f,
    defaultShape: Shape = CircleShape
): ParsedShadowConfig {
    // Each field falls back independently, so a config with only an alpha keeps the default
    // elevation, colour and shape. An unparseable elevation becomes 0.dp rather than the default,
    // because the let still returns a value.
    return ParsedShadowConfig(
        elevation = shadowConfig?.elevation?.let { parseDimensionToDp(it) } ?: defaultElevation,
        color = shadowConfig?.color?.let { parseHexColor(it) } ?: defaultColor,
        alpha = shadowConfig?.alpha ?: defaultAlpha,
        shape = shadowConfig?.shape?.let { parseShape(it) } ?: defaultShape
    )
}

/**
 * assetId selects both the onboarding image config entry and the file ThemedLogoImage loads.
 * darkTheme chooses every light or dark colour, blur and alpha pair below.
 */
@Composable
fun ThemedLogoAtom(
    size: ElementLogoAtomSize,
    modifier: Modifier = Modifier,
    assetId: String = "app_logo_1",
    useBlurredShadow: Boolean = canUseBlurMaskFilter(),
    darkTheme: Boolean = !ElementTheme.isLightTheme
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    
    // Load theme configuration asynchronously
    val shouldDisplayFrame = remember(assetId) { mutableStateOf(false) }
    // shouldDisplayFrame starts false, so the frameless branch is drawn until the loader sets it.
    // All four states are recreated empty when assetId changes.
    val dynamicSize = remember(assetId) { mutableStateOf<ElementLogoAtomSize?>(null) }
    val themedLogoSize = remember(assetId) { mutableStateOf<Pair<Dp, Dp>?>(null) }
    val currentShadowStyle = remember(assetId) { mutableStateOf<EnterpriseLogoShadowStyle?>(null) }
    
    // Restarts only on assetId, so a later change to size is not passed to loadThemeSizing. The
    // inner launch uses the composition-scoped scope, so it is not cancelled when this effect
    // restarts, only when ThemedLogoAtom leaves composition.
    LaunchedEffect(assetId) {
        coroutineScope.launch {
            loadThemeSizing(
                assetId = assetId,
                size = size,
                showFrame = shouldDisplayFrame,
                shadowStyle = currentShadowStyle,
                dynamicSize = dynamicSize,
                themedLogoDimensions = themedLogoSize
            )
        }
    }

    // The caller's size is used until the loader sets a dynamic size.
    val currentSize = dynamicSize.value ?: size
    val logoShadowColor = if (darkTheme) currentSize.logoShadowColorDark else currentSize.logoShadowColorLight
    
    if (shouldDisplayFrame.value) {
        // Dark theme uses a much wider blur and a more transparent white panel than light theme.
        val blurRadius = if (darkTheme) 160.dp else 24.dp
        val shadowColor = if (darkTheme) currentSize.shadowColorDark else currentSize.shadowColorLight
        val backgroundAlpha = if (darkTheme) 0.2f else 0.4f
        
        // Children of this Box are drawn in order, so the shadow layer sits beneath the
        // translucent panel, which sits beneath the logo.
        Box(
            modifier = modifier
                .size(currentSize.outerSize)
                .border(
                    width = currentSize.borderWidth,
                    color = if (darkTheme) Color.White.copy(alpha = 0.89f) else Color.White,
                    shape = RoundedCornerShape(currentSize.cornerRadius)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The blurred shadow uses shadowRadius as spread with a fixed 8dp blur. The other path
            // uses shadowRadius as elevation, with the same rounded shape and no clipping.
            if (useBlurredShadow) {
                Box(
                    modifier = Modifier
                        .size(currentSize.outerSize)
                        .blurredShapeShadow(
                            color = shadowColor,
                            cornerRadius = currentSize.cornerRadius,
                            blurRadius = 8.dp,
                            spreadRadius = currentSize.shadowRadius,
                        )
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(currentSize.outerSize)
                        .shadow(
                            elevation = currentSize.shadowRadius,
                            shape = RoundedCornerShape(currentSize.cornerRadius),
                            clip = false,
                            ambientColor = shadowColor
                        )
                )
            }
            // The clip comes before the background and blur so the translucent panel keeps the
            // rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(currentSize.cornerRadius))
                    .size(currentSize.outerSize)
                    .background(Color.White.copy(alpha = backgroundAlpha))
                    .blurCompat(
                        radius = blurRadius,
                    )
            )
            // Two circular shadows are stacked at the same elevation: one in the theme's logo
            // shadow colour and one in a fixed translucent black.
            ThemedLogoImage(
                assetId = assetId,
                isDark = darkTheme,
                modifier = Modifier
                    .size(currentSize.logoSize)
                    .shadow(
                        elevation = 35.dp, 
                        shape = CircleShape, 
                        clip = false,
                        ambientColor = logoShadowColor
                    )
                    .shadow(
                        elevation = 35.dp, 
                        shape = CircleShape, 
                        clip = false,
                        ambientColor = Color(0x80000000)
                    )
            )
        }
    } else {
        // Frameless mode with configurable primary and secondary shadows
        val shadowStyle = currentShadowStyle.value
        // A missing style or a missing enabled flag counts as disabled.
        val hasShadows = shadowStyle?.enabled ?: false
        
        Timber.tag("01-Theme").d("Frameless mode shadows for $assetId: enabled=$hasShadows")
        
        // Width and height set by the loader take precedence and may differ; otherwise the logo is
        // a square of currentSize.logoSize.
        val logoModifier = themedLogoSize.value?.let { (width, height) ->
            modifier.width(width).height(height)
        } ?: modifier.size(currentSize.logoSize)
        
        // When shadows are enabled, the primary shadow is chained before the secondary. Either may
        // be absent, and the modifier then passes through unchanged. The spot colour uses half the
        // ambient alpha, so alpha 0.25 gives an ambient alpha of 0.25 and a spot alpha of 0.125.
        val finalModifier = if (hasShadows) {
            logoModifier
                .let { mod ->
                    // Apply primary shadow (soft colored shadow) - configurable
                    shadowStyle?.primaryShadow?.let { primaryShadow ->
                        val parsedPrimary = parseShadowConfig(
                            primaryShadow, 
                            defaultElevation = 6.dp,
                            defaultColor = logoShadowColor,
                            defaultAlpha = 0.25f, 
                            defaultShape = CircleShape
                        )
                        // Primary fields that are not set default to 6dp elevation in the theme's
                        // logo shadow colour at 0.25 alpha, with a circular shape.
                        mod.shadow(
                            elevation = parsedPrimary.elevation,
                            shape = parsedPrimary.shape,
                            clip = false,
                            ambientColor = parsedPrimary.color.copy(alpha = parsedPrimary.alpha),
                            spotColor = parsedPrimary.color.copy(alpha = parsedPrimary.alpha * 0.5f)
                        )
                    } ?: mod
                }
                .let { mod ->
                    // Apply secondary shadow (dark edge shadow) - configurable
                    shadowStyle?.secondaryShadow?.let { secondaryShadow ->
                        val parsedSecondary = parseShadowConfig(
                            secondaryShadow,
                            defaultElevation = 3.dp,
                            defaultColor = Color.Black,
                            defaultAlpha = 0.15f,
                            defaultShape = CircleShape
                        )
                        // Secondary fields that are not set default to 3dp elevation in black at
                        // 0.15 alpha, with a circular shape.
                        mod.shadow(
                            elevation = parsedSecondary.elevation,
                            shape = parsedSecondary.shape,
                            clip = false,
                            ambientColor = parsedSecondary.color.copy(alpha = parsedSecondary.alpha),
                            spotColor = parsedSecondary.color.copy(alpha = parsedSecondary.alpha * 0.5f)
                        )
                    } ?: mod
                }
        } else {
            Timber.tag("01-Theme").d("Shadows disabled in theme configuration")
            logoModifier
        }
        
        ThemedLogoImage(
            assetId = assetId,
            isDark = darkTheme,
            modifier = finalModifier
        )
    }
}

/**
 * Shows the asset's file through Coil once a file that exists on disk is set; otherwise it shows
 * the bundled element_logo drawable. The file and loading states are recreated when assetId or
 * isDark changes, and loadThemedLogoAsset fills them from a coroutine.
 */
@Composable
private fun ThemedLogoImage(assetId: String, isDark: Boolean, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    val assetFile = remember(assetId, isDark) { mutableStateOf<File?>(null) }
    val isLoading = remember(assetId, isDark) { mutableStateOf(true) }

    Timber.tag("01-Theme-Asset")
        .d("ThemedLogoImage requested for assetId: $assetId, isDark: $isDark")

    LaunchedEffect(assetId, isDark) {
        coroutineScope.launch {
            loadThemedLogoAsset(assetId, context, isDark, assetFile, isLoading)
        }
    }

    val file = assetFile.value
    // exists() is checked on every recomposition, so a file removed after loading falls through to
    // the bundled logo.
    if (file != null && file.exists()) {
        Timber.tag("01-Theme-Asset").d("Displaying logo asset from file: ${file.absolutePath}")
        
        // The success callback below is keyed on assetId because it captures the id for its log
        // message.
        val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
            .data(file)
            .build()

        // Use remember with stable lambdas to prevent unnecessary recompositions
        val onSuccess = remember(assetId) {
            { _: AsyncImagePainter.State.Success ->
                Timber.tag("01-Theme-Asset").d("Successfully displayed logo asset: $assetId")
            }
        }
        
        // The error callback captures nothing, so one instance is kept for the whole composition.
        val onError = remember {
            { _: AsyncImagePainter.State.Error ->
                Timber.tag("01-Theme-Asset").e("Error displaying logo asset")
            }
        }

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = modifier,
            onSuccess = onSuccess,
            onError = onError
        )
    } else if (isLoading.value) {
        // Show loading state or fallback
        Timber.tag("01-Theme-Asset").d("Loading logo asset for $assetId, showing fallback")
        // While loading, the same bundled logo as the final fallback is shown, so the two states
        // look identical on screen.
        Image(
            modifier = modifier,
            painter = painterResource(R.drawable.element_logo),
            contentDescription = null,
        )
    } else {
        // Fallback to default Element logo
        Timber.tag("01-Theme-Asset").d("Using fallback Element logo for $assetId")
        Image(
            modifier = modifier,
            painter = painterResource(R.drawable.element_logo),
            contentDescription = null,
        )
    }
}

/**
 * The four previews cover the Medium and Large sizes, each with and without the blurred shadow.
 */
@PreviewsDayNight
@Composable
internal fun ThemedLogoAtomMediumPreview() =
    ElementPreview {
        ThemedContentToPreview(ElementLogoAtomSize.Medium)
    }

@PreviewsDayNight
@Composable
internal fun ThemedLogoAtomLargePreview() =
    ElementPreview {
        ThemedContentToPreview(ElementLogoAtomSize.Large)
    }

@PreviewsDayNight
@Composable
internal fun ThemedLogoAtomMediumNoBlurShadowPreview() =
    ElementPreview {
        ThemedContentToPreview(ElementLogoAtomSize.Medium, useBlurredShadow = false)
    }

@PreviewsDayNight
@Composable
internal fun ThemedLogoAtomLargeNoBlurShadowPreview() =
    ElementPreview {
        ThemedContentToPreview(ElementLogoAtomSize.Large, useBlurredShadow = false)
    }

@ExcludeFromCoverage
@Composable
private fun ThemedContentToPreview(elementLogoAtomSize: ElementLogoAtomSize, useBlurredShadow: Boolean = true) {
    // The box is sized to outerSize plus shadowRadius on each side, so the frame's shadow fits
    // inside the preview.
    Box(
            modifier = Modifier
                .size(elementLogoAtomSize.outerSize + elementLogoAtomSize.shadowRadius * 2)
                .background(ElementTheme.colors.bgSubtlePrimary),
            contentAlignment = Alignment.Center
        ) {
        ThemedLogoAtom(size = elementLogoAtomSize, useBlurredShadow = useBlurredShadow)
    }
}
