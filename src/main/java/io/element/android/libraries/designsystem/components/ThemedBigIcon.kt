/*
 * Draws a screen's large icon from an enterprise theme asset file, or from a vector icon when no
 * file is found. ThemedBigIcon turns its style's vector into an asset id through getIconName and
 * getThemedAssetId. It then hands that id, the screen id and the element id to ThemedAssetIcon.
 * Inside a LaunchedEffect, ThemedAssetIcon reaches EnterpriseService through the application's
 * dependency graph, reads that screen's icon settings from the current theme and resolves a file
 * for the asset and the dark or light mode. Composition sizes, frames and shades the icon from
 * those settings, showing a spinner until loading ends.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest

import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.EnterpriseIconCustomization
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.libraries.designsystem.theme.components.CircularProgressIndicator
import io.element.android.libraries.designsystem.theme.components.Icon
import io.element.android.libraries.di.DependencyInjectionGraphOwner

import java.io.File

import timber.log.Timber

/**
 * Extract icon name from ImageVector for theme customization
 */
fun getIconName(vectorIcon: ImageVector): String? {
    // Any exception while reading the vector or the stack is logged and turns into null, so the
    // caller simply gets no themed asset.
    return try {
        // Try to extract the icon name from the ImageVector
        val iconString = vectorIcon.toString()
        val iconName = vectorIcon.name
        val viewportWidth = vectorIcon.viewportWidth
        val viewportHeight = vectorIcon.viewportHeight
        val defaultWidth = vectorIcon.defaultWidth
        val defaultHeight = vectorIcon.defaultHeight

        Timber.tag("01-Theme-Asset").d("Checking icon - toString: $iconString")
        Timber.tag("01-Theme-Asset").d("Icon properties - name: '$iconName', viewport: ${viewportWidth}x${viewportHeight}, default: ${defaultWidth}x${defaultHeight}")

        // Check for specific icon patterns (more strict for UserProfileSolid)
        when {
            // UserProfileSolid has specific characteristics (24x24)
            viewportWidth == 24f && viewportHeight == 24f && defaultWidth.value == 24f && defaultHeight.value == 24f -> {
                // Additional check: try to get more info from the calling context
                val stackTrace = Thread.currentThread().stackTrace
                // A vector whose viewport and default size are all 24 is named UserProfileSolid
                // only when some frame on the current thread's stack has a class name containing
                // confirmaccountprovider. The two contains checks are equivalent under ignoreCase.
                // Because this branch comes first, any 24x24 vector outside that stack returns
                // null and never reaches the string checks below.
                val isLoginContext = stackTrace.any {
                    it.className.contains("confirmaccountprovider", ignoreCase = true) ||
                    it.className.contains("ConfirmAccountProvider", ignoreCase = true)
                }
                if (isLoginContext) {
                    Timber.tag("01-Theme-Asset").d("Detected icon in login context - assuming UserProfileSolid")
                    "UserProfileSolid"
                } else {
                    null // Don't assume - could be any solid icon
                }
            }
            // For other sizes, toString and then name are searched. The Solid form is tested
            // before the plain one because "UserProfileSolid" also contains "UserProfile".
            iconString.contains("UserProfileSolid", ignoreCase = true) -> "UserProfileSolid"
            iconString.contains("UserProfile", ignoreCase = true) -> "UserProfile"
            iconName.contains("UserProfileSolid", ignoreCase = true) -> "UserProfileSolid"
            iconName.contains("UserProfile", ignoreCase = true) -> "UserProfile"
            else -> null
        }
    } catch (e: Exception) {
        Timber.tag("01-Theme-Asset").d("Error extracting icon name: ${e.message}")
        null
    }
}

/**
 * Get themed asset ID for a given icon to load from enterprise assets.
 * Centralized mapping function for easy management.
 */
fun getThemedAssetId(iconName: String?): String? {
    // Only UserProfileSolid maps to an asset id. Every other name, including null, gives null,
    // which leaves ThemedAssetIcon to take an assetId from the theme config.
    return when (iconName) {
        "UserProfileSolid" -> "product_icon"  // Use the product icon from enterprise assets
        else -> null
    }
}

/**
 * Helper function to parse dp values from string (e.g., "112dp" -> 112.dp)
 */
private fun parseDpValue(value: String?): Dp? {
    // Keeps only digits and dots before parsing. So "112dp" becomes 112.dp and "-4dp" becomes
    // 4.dp, while "auto" or "1.2.3" fails toFloatOrNull and returns null, letting the caller use
    // its default.
    if (value == null) return null
    return try {
        val numericValue = value.replace(Regex("[^0-9.]"), "").toFloatOrNull()
        numericValue?.dp
    } catch (e: Exception) {
        Timber.tag("01-Theme-Asset").w("Failed to parse dp value: $value")
        null
    }
}

/**
 * Helper function to parse color values from string
 */
private fun parseColorValue(value: String?): Color? {
    // parseColor reads forms such as #RRGGBB and #AARRGGBB and throws on text it cannot read. That
    // throw becomes null here, so the shadow falls back to black.
    if (value == null) return null
    return try {
        Color(android.graphics.Color.parseColor(value))
    } catch (e: Exception) {
        Timber.tag("01-Theme-Asset").w("Failed to parse color value: $value")
        null
    }
}

/**
 * Display themed asset icon from enterprise theme.
 * Loads the asset through the enterprise service and renders it as AsyncImage.
 */
@Composable
fun ThemedAssetIcon(
    assetId: String?,
    fallbackIcon: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    iconId: String = "icon1", // Allow multiple icons: "icon1", "icon2", etc.
    screenContext: String = "confirmAccountProvider" // Allow different screens: "confirmAccountProvider", "chooseAccountProvider", etc.
) {
    val context = LocalContext.current
    val isDarkTheme = isSystemInDarkTheme()

    // Re-load when domain theme changes.
    val currentDomain = DomainThemeManager.getCurrentSelectedDomain()
    // Each holder starts blank again when the asset id, dark mode or domain changes, so a file
    // from an older theme is not kept. themeConfig also resets when iconId or screenContext
    // change.
    var assetFile by remember(assetId, isDarkTheme, currentDomain) { mutableStateOf<File?>(null) }
    var isLoading by remember(assetId, isDarkTheme, currentDomain) { mutableStateOf(true) }
    var hasError by remember(assetId, isDarkTheme, currentDomain) { mutableStateOf(false) }
    var themeConfig by remember(assetId, isDarkTheme, iconId, screenContext, currentDomain) { mutableStateOf<EnterpriseIconCustomization?>(null) }

    // Load asset file on mount and when theme changes. Key includes currentDomain so we reload
    // after a domain theme change.
    LaunchedEffect(assetId, isDarkTheme, iconId, screenContext, currentDomain) {
        try {
            Timber.tag("01-Theme-Asset").d("ThemedAssetIcon loading asset: $assetId (dark: $isDarkTheme, iconId: $iconId, screen: $screenContext)")
            val appContext = context.applicationContext
            // The service is found by looking up a public method named enterpriseService on the
            // graph's runtime class and invoking it reflectively. A non-owner context, a missing
            // method or a failed cast each end in hasError and the fallback vector.
            if (appContext is DependencyInjectionGraphOwner) {
                val graph = appContext.graph
                val enterpriseServiceMethod = graph.javaClass.methods.find {
                    it.name == "enterpriseService"
                }
                if (enterpriseServiceMethod != null) {
                    val enterpriseService = enterpriseServiceMethod.invoke(graph) as EnterpriseService

                    // Get theme config for this icon
                    var finalAssetId = assetId
                    // Theme lookup has its own try, so a failure here still lets an explicitly
                    // passed assetId load below.
                    try {
                        val themeResult = enterpriseService.getCurrentTheme()
                        if (themeResult is EnterpriseThemeConfig) {
                        // Takes the iconId entry from the named screen's icon map. An unknown
                        // screenContext reads the confirmAccountProvider map, and a null at any
                        // level gives null settings, meaning every default below applies.
                        val appIconConfig = when (screenContext) {
                            "confirmAccountProvider" -> themeResult.customizations?.screens?.confirmAccountProvider?.icons?.get(iconId)
                            "chooseAccountProvider" -> themeResult.customizations?.screens?.chooseAccountProvider?.icons?.get(iconId)
                            "securityBanner" -> themeResult.customizations?.screens?.securityBanner?.icons?.get(iconId)
                            "loginPassword" -> themeResult.customizations?.screens?.loginPassword?.icons?.get(iconId)
                            "searchAccountProvider" -> themeResult.customizations?.screens?.searchAccountProvider?.icons?.get(iconId)
                            "changeAccountProvider" -> themeResult.customizations?.screens?.changeAccountProvider?.icons?.get(iconId)
                            else -> themeResult.customizations?.screens?.confirmAccountProvider?.icons?.get(iconId)
                        }

                        themeConfig = appIconConfig

                        // If assetId is null but we found an assetId in theme config, use it
                        if (finalAssetId == null && themeConfig?.assetId != null) {
                            // A passed assetId always wins. The theme's assetId is used only when
                            // none was passed, which ThemedBigIcon does for every icon except
                            // UserProfileSolid.
                            finalAssetId = themeConfig!!.assetId
                            Timber.tag("01-Theme-Asset").d("ThemedAssetIcon auto-resolved assetId from theme config: $finalAssetId")
                        }

                            Timber.tag("01-Theme-Asset").d("ThemedAssetIcon loaded theme config for $screenContext.$iconId: $themeConfig")
                        } else {
                            val actualType = themeResult?.javaClass?.simpleName
                            Timber.tag("01-Theme-Asset").d("ThemedAssetIcon theme config is not EnterpriseThemeConfig: $actualType")
                        }
                    } catch (e: Exception) {
                        Timber.tag("01-Theme-Asset").e("ThemedAssetIcon error loading theme config: ${e.message}")
                    }

                    // If still no assetId after checking theme config, return early
                    if (finalAssetId == null) {
                        Timber.tag("01-Theme-Asset").d("ThemedAssetIcon no assetId provided and none found in theme config")
                        // With no id there is nothing to load. The finally block still clears
                        // isLoading, so the fallback shows.
                        hasError = true
                        return@LaunchedEffect
                    }

                    // Load asset file
                    try {
                        // The result counts only if it is non-null and exists on disk; otherwise
                        // hasError selects the fallback vector.
                        val result = enterpriseService.getAssetFile(finalAssetId, isDarkTheme)
                        Timber.tag("01-Theme-Asset").d("ThemedAssetIcon getAssetFile returned: $result")
                        if (result != null && result.exists()) {
                            Timber.tag("01-Theme-Asset").d("ThemedAssetIcon found asset file: ${result.absolutePath}")
                            assetFile = result
                            hasError = false
                        } else {
                            Timber.tag("01-Theme-Asset").d("ThemedAssetIcon asset file not found or doesn't exist: $finalAssetId, file=$result")
                            hasError = true
                        }
                    } catch (e: Exception) {
                        Timber.tag("01-Theme-Asset").e("ThemedAssetIcon error calling getAssetFile: ${e.message}")
                        hasError = true
                    }
                } else {
                    Timber.tag("01-Theme-Asset").d("ThemedAssetIcon enterpriseService method not found")
                    hasError = true
                }
            } else {
                Timber.tag("01-Theme-Asset").d("ThemedAssetIcon app context is not DaggerComponentOwner")
                hasError = true
            }
        } catch (e: Exception) {
            // Fallback - we'll use the provided Material icon
            Timber.tag("01-Theme-Asset").e("ThemedAssetIcon error loading asset: ${e.message}")
            hasError = true
        } finally {
            // Runs on every exit, including the early return above, so the spinner is always
            // replaced by the asset or the fallback.
            isLoading = false
        }
    }

    // Extract frame config from theme config, with fallback to defaults
    val showFrame = themeConfig?.showFrame ?: false
    // Each setting falls back to a fixed default when absent or unparsable. With no config, the
    // frame is off and the icon is 32dp; a framed icon would default to 64dp with 14dp corners, no
    // border and full background opacity.
    val frameSizeDp = parseDpValue(themeConfig?.frameSize) ?: 64.dp
    val iconSizeDp = parseDpValue(themeConfig?.iconSize) ?: 32.dp
    val iconShape = themeConfig?.iconShape ?: "rectangle"
    val cornerRadiusDp = parseDpValue(themeConfig?.frameStyle?.cornerRadius) ?: 14.dp
    val borderWidth = parseDpValue(themeConfig?.frameStyle?.borderWidth) ?: 0.dp
    val backgroundOpacity = themeConfig?.frameStyle?.backgroundOpacity ?: 1.0f
    val shadowEnabled = themeConfig?.shadowStyle?.enabled ?: false
    val shadowElevation = parseDpValue(themeConfig?.shadowStyle?.primaryShadow?.elevation) ?: 4.dp
    // The configured alpha, or 0.2, replaces the color's own alpha below. So "#FF0000" with no
    // alpha set draws a red shadow at 20 percent.
    val shadowColor = parseColorValue(themeConfig?.shadowStyle?.primaryShadow?.color) ?: Color.Black
    val shadowAlpha = themeConfig?.shadowStyle?.primaryShadow?.alpha ?: 0.2f

    // Determine shape based on iconShape config
    val shape = when (iconShape.lowercase()) {
        "circle" -> CircleShape
        else -> RoundedCornerShape(cornerRadiusDp)
    }

    // Background color with opacity
    val backgroundColor = ElementTheme.colors.bgSubtleSecondary.copy(alpha = backgroundOpacity)

    // Build frame modifier
    val frameModifier = modifier
        .size(frameSizeDp)
        .then(
            if (shadowEnabled) {
                // The shadow comes before clip so it draws outside the clipped area. Shadow, clip,
                // background and border all share one shape: "circle" in any letter case gives a
                // round frame, and any other value, including the default "rectangle", rounds the
                // corners by cornerRadius.
                Modifier.shadow(
                    elevation = shadowElevation,
                    shape = shape,
                    ambientColor = shadowColor.copy(alpha = shadowAlpha),
                    spotColor = shadowColor.copy(alpha = shadowAlpha)
                )
            } else {
                Modifier
            }
        )
        .clip(shape)
        .background(backgroundColor)
        .then(
            if (borderWidth > 0.dp) {
                // A border is drawn only for a positive width, so the 0dp default adds nothing.
                Modifier.border(borderWidth, ElementTheme.colors.borderInteractivePrimary, shape)
            } else {
                Modifier
            }
        )

    // With showFrame false, the frame size, shape, background, border and shadow are all skipped,
    // and the box is just the icon size.
    Box(
        modifier = if (showFrame) frameModifier else modifier.size(iconSizeDp),
        contentAlignment = Alignment.Center
    ) {
        when {
            // isLoading is tested first, so the spinner takes priority over any file or error
            // state.
            isLoading -> {
                // Show simple circular progress indicator while loading
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = ElementTheme.colors.iconSecondary,
                    trackColor = Color.Transparent,
                    strokeWidth = 2.dp
                )
            }

            // Coil loads the local file at the icon size, centred inside the frame when one is
            // shown.
            assetFile != null && !hasError -> {
                val file = assetFile
                Timber.tag("01-Theme-Asset").d("ThemedAssetIcon displaying asset: ${file?.absolutePath}")
                // Render the loaded asset using AsyncImage at the icon size
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(file)
                        .build(),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSizeDp)
                )
            }

            else -> {
                // Reached on any error or when no file was found. The vector is tinted with the
                // theme's secondary icon color at the configured icon size.
                Timber.tag("01-Theme-Asset").d("ThemedAssetIcon using fallback for asset: $assetId")
                // Fallback to provided Material icon
                Icon(
                    imageVector = fallbackIcon,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSizeDp),
                    tint = ElementTheme.colors.iconSecondary
                )
            }
        }
    }
}

/**
 * Style is sealed, so the when in ThemedBigIcon covers every variant without an else branch.
 */
object ThemedBigIcon {
    sealed interface Style {
        /** The theme's asset for the element elementId of the screen screenId, else icon. */
        data class ThemedRemote(
            val icon: ImageVector,
            val elementId: String,
            val screenId: String,
        ) : Style
    }
}

/**
 * A screen's big icon, drawn by ThemedAssetIcon from the theme's asset and icon settings, or from
 * the style's icon when the theme has none.
 */
@Composable
fun ThemedBigIcon(
    style: ThemedBigIcon.Style,
    modifier: Modifier = Modifier,
) {
    // elementId and screenId become ThemedAssetIcon's iconId and screenContext, so they must match
    // keys in the theme's screen icon maps. contentDescription is null, so accessibility services
    // announce nothing for the icon.
    when (style) {
        is ThemedBigIcon.Style.ThemedRemote -> ThemedAssetIcon(
            assetId = getThemedAssetId(getIconName(style.icon)),
            fallbackIcon = style.icon,
            contentDescription = null,
            modifier = modifier,
            iconId = style.elementId,
            screenContext = style.screenId,
        )
    }
}
