/*
 * Exposes the enterprise theme of the selected domain, taken from DomainThemeManager, in the
 * ThemeConfig format, and answers per-asset and gradient queries from it. getThemeConfig picks the
 * selected domain or DomainThemeManager.DEFAULT_DOMAIN, fetches that domain's
 * EnterpriseThemeConfig and runs it through the private convert functions for assets, asset
 * manifests, customizations and logo configs. The blocking query methods wrap getThemeConfig in
 * runBlocking, so each call repeats the lookup and conversion on the calling thread. The gradient
 * methods skip conversion and read the enterprise theme's light set directly. Each public method
 * catches Exception and returns null, false or true instead of throwing, and most failures are
 * logged at debug level under the "ThemeConfigService" tag.
 */
package io.nordetor.android.libraries.theme

import android.content.Context

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import io.element.android.libraries.di.annotations.ApplicationContext

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Theme service that reads the enterprise theme of the currently selected domain
 * from DomainThemeManager and exposes it in the ThemeConfig format.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class DefaultThemeConfigService @Inject constructor(
    @ApplicationContext private val context: Context
) : ThemeConfigService {
    
    private val cacheManager = ThemeCacheManager.getInstance(context)
    /**
     * cacheManager is declared above this field, so Kotlin's top-to-bottom property initialization
     * has already set it when it is passed to the ThemeDownloader constructor here.
     */
    private val themeDownloader = ThemeDownloader(cacheManager)
    
    /**
     * Returns null both when DomainThemeManager has no theme for the domain and when conversion
     * declines the theme, so callers cannot tell these cases apart from the return value;
     * exceptions are also folded into null.
     */
    override suspend fun getThemeConfig(): ThemeConfig? {
        return try {
            // Get current theme for active domain
            val currentDomain = DomainThemeManager.getCurrentSelectedDomain() 
                ?: DomainThemeManager.DEFAULT_DOMAIN // Default to main domain
            val enterpriseTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
            
            if (enterpriseTheme != null) {
                Timber.tag("ThemeConfigService").d("Retrieved theme config: ${enterpriseTheme.metadata.name}")
                // Can still yield null even though a theme was found, for example when either the
                // light or the dark colors are missing.
                convertEnterpriseThemeConfig(enterpriseTheme)
            } else {
                Timber.tag("ThemeConfigService").d("No cached theme available")
                null
            }
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error getting theme config: ${e.message}")
            null
        }
    }
    
    /**
     * Blocks the caller until getThemeConfig finishes; because getThemeConfig already catches
     * Exception, the outer catch here only sees what escapes runBlocking itself. The per-asset
     * lookup is delegated to ThemeConfig.getLogoCustomization.
     */
    override fun getLogoCustomization(assetId: String): LogoCustomization? {
        // Failures while loading the theme are ignored silently
        val themeConfig = try {
            runBlocking { getThemeConfig() }
        } catch (e: Exception) {
            null
        }
        return themeConfig?.let {
            try {
                it.getLogoCustomization(assetId)
            } catch (e: Exception) {
                Timber.tag("ThemeConfigService").d("Error getting logo customization for $assetId: ${e.message}")
                null
            }
        }
    }
    
    /**
     * Yields true when there is no theme, no customization for assetId, or no showFrame value. For
     * example, an assetId absent from the onBoarding image map gives a null customization and
     * therefore true. Only an explicit false in the theme hides the frame.
     */
    override fun shouldShowFrame(assetId: String): Boolean {
        return try {
            val result = getLogoCustomization(assetId)?.showFrame ?: true // Default to true if not specified
            Timber.tag("ThemeConfigService").d("shouldShowFrame($assetId) = $result")
            result
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error checking showFrame for $assetId: ${e.message}")
            true
        }
    }
    
    /**
     * Null when there is no theme, no customization for assetId, or no frame style. A FrameStyle
     * built by convertLogoConfig carries only cornerRadius and borderWidth.
     */
    override fun getFrameStyle(assetId: String): FrameStyle? {
        return try {
            getLogoCustomization(assetId)?.frameStyle
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error getting frame style for $assetId: ${e.message}")
            null
        }
    }
    
    /**
     * Rebuilds an AssetConfig from the stored manifest entry. The data makes a round trip: the
     * enterprise manifest becomes an AssetConfig in convertEnterpriseAssetManifest, is wrapped as
     * AssetVariant objects in convertEnterpriseAssets, and is unwrapped back to its light and dark
     * URLs here.
     */
    override fun getAssetConfig(assetId: String): AssetConfig? {
        // Failures while loading the theme are ignored silently
        val themeConfig = try {
            runBlocking { getThemeConfig() }
        } catch (e: Exception) {
            null
        }
        return themeConfig?.let {
            try {
                // The dark URL is null here when the enterprise light and dark URLs were equal,
                // because convertEnterpriseAssetManifest dropped the duplicate.
                it.getAssetManifestEntry(assetId)?.let { assetManifest ->
                    AssetConfig(
                        assetManifest.light.url,
                        assetManifest.dark?.url
                    )
                }
            } catch (e: Exception) {
                Timber.tag("ThemeConfigService").d("Error getting asset config for $assetId: ${e.message}")
                null
            }
        }
    }
    
    /**
     * True only when both the lookup and the full conversion succeed. A theme stored without light
     * or dark colors therefore reports false, even though the gradient methods below can still
     * return values from it.
     */
    override fun isThemeConfigAvailable(): Boolean {
        return try {
            runBlocking { getThemeConfig() != null }
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Reads the enterprise theme directly rather than going through getThemeConfig, so it also
     * works for themes that the conversion rejects. Example: if only stops 1 and 3 are set, the
     * result is a two-element list. If no stop is set, takeIf turns the empty list into null. The
     * result can therefore be shorter than the four offsets from getHeaderGradientOffsets.
     */
    override fun getHeaderGradientColors(): List<String>? {
        return try {
            // Get current domain theme from theme system
            val currentDomain = DomainThemeManager.getCurrentSelectedDomain() 
                ?: DomainThemeManager.DEFAULT_DOMAIN // Default to main domain
            val enterpriseTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
            
            // Header gradient stops 1-4 come from the light color set; missing stops are skipped
            val colors = enterpriseTheme?.light?.colors
            listOfNotNull(
                colors?.gradientHeaderStop1,
                colors?.gradientHeaderStop2,
                colors?.gradientHeaderStop3,
                colors?.gradientHeaderStop4
            ).takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error getting header gradient colors: ${e.message}")
            null
        }
    }
    
    /**
     * Both colors are required. With only gradientOnboardingColor1 set, the result is null rather
     * than a half-filled pair.
     */
    override fun getOnboardingGradientColors(): Pair<String, String>? {
        return try {
            // Get current domain theme from theme system
            val currentDomain = DomainThemeManager.getCurrentSelectedDomain() 
                ?: DomainThemeManager.DEFAULT_DOMAIN // Default to main domain
            val enterpriseTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
            
            // Onboarding gradient colors 1 and 2 come from the light color set
            val colors = enterpriseTheme?.light?.colors
            val color1 = colors?.gradientOnboardingColor1
            val color2 = colors?.gradientOnboardingColor2
            
            if (color1 != null && color2 != null) {
                Pair(color1, color2)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error getting onboarding gradient colors: ${e.message}")
            null
        }
    }
    
    /**
     * Like the onboarding colors, this is all or nothing: a single opacity value yields null.
     */
    override fun getOnboardingGradientOpacities(): Pair<Float, Float>? {
        return try {
            // Get current domain theme from theme system
            val currentDomain = DomainThemeManager.getCurrentSelectedDomain() 
                ?: DomainThemeManager.DEFAULT_DOMAIN // Default to main domain
            val enterpriseTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
            
            // Onboarding gradient opacities 1 and 2 come from the light custom opacity set
            val customOpacity = enterpriseTheme?.light?.customOpacity
            val opacity1 = customOpacity?.gradientOnboardingOpacity1
            val opacity2 = customOpacity?.gradientOnboardingOpacity2
            
            if (opacity1 != null && opacity2 != null) {
                Pair(opacity1, opacity2)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error getting onboarding gradient opacities: ${e.message}")
            null
        }
    }
    
    /**
     * When a theme exists, the result always has four entries, with a default for each missing
     * one. Example: only gradientHeaderOffset2 = 0.5 gives [0.0, 0.5, 0.6, 1.0]. The result is
     * null only when there is no theme or an exception occurs.
     */
    override fun getHeaderGradientOffsets(): List<Float>? {
        return try {
            // Get current domain theme from theme system
            val currentDomain = DomainThemeManager.getCurrentSelectedDomain() 
                ?: DomainThemeManager.DEFAULT_DOMAIN // Default to main domain
            val enterpriseTheme = DomainThemeManager.getCurrentThemeForDomain(currentDomain)
            
            // Header gradient offsets 1-4 come from the light custom opacity set, with defaults
            if (enterpriseTheme != null) {
                // light is read without a safe call, while customOpacity may be null, in which
                // case all four defaults apply.
                val customOpacity = enterpriseTheme.light.customOpacity
                val offset1 = customOpacity?.gradientHeaderOffset1 ?: 0.0f
                val offset2 = customOpacity?.gradientHeaderOffset2 ?: 0.3f
                val offset3 = customOpacity?.gradientHeaderOffset3 ?: 0.6f
                val offset4 = customOpacity?.gradientHeaderOffset4 ?: 1.0f
                
                listOf(offset1, offset2, offset3, offset4)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error getting header gradient offsets: ${e.message}")
            null
        }
    }
    
    /**
     * Convert enterprise theme config to the expected ThemeConfig format for the service
     */
    private fun convertEnterpriseThemeConfig(enterpriseTheme: EnterpriseThemeConfig): ThemeConfig? {
        return try {
            // Check if theme has required structure
            if (enterpriseTheme.light.colors == null || enterpriseTheme.dark.colors == null) {
                // Returns null without throwing, so getThemeConfig also yields null. Passing this
                // check lets the mapOf blocks below read light.colors and dark.colors without
                // null-safe calls.
                Timber.tag("ThemeConfigService").d("Theme uses new CompoundOverrides format, skipping legacy conversion")
                return null
            }
            
            // Convert assets
            val convertedAssets = if (enterpriseTheme.assets != null) {
                // When assets are absent, the fallback is the same empty ThemeAssets with version
                // "1.0" that convertEnterpriseAssets returns on failure.
                convertEnterpriseAssets(enterpriseTheme.assets)
            } else {
                ThemeAssets("", "1.0", emptyMap())
            }
            
            // Convert customizations
            val convertedCustomizations = if (enterpriseTheme.customizations != null) {
                convertEnterpriseCustomizations(enterpriseTheme.customizations)
            } else {
                ThemeCustomizations(screens = emptyMap())
            }
            
            // In each mode, primary, background, surface, error, onBackground and onSurface come
            // from the theme, with onBackground and onSurface both taken from textPrimary.
            // secondary, onPrimary, onSecondary and onError are fixed literals that differ between
            // light and dark.
            ThemeConfig(
                version = enterpriseTheme.version,
                metadata = ThemeMetadata(
                    name = enterpriseTheme.metadata.name,
                    description = enterpriseTheme.metadata.description,
                    author = enterpriseTheme.metadata.author,
                    created = enterpriseTheme.metadata.created,
                    identity = enterpriseTheme.metadata.identity
                ),
                light = ThemeColors(
                    colors = mapOf(
                        "primary" to enterpriseTheme.light.colors.bgActionPrimaryRest,
                        "secondary" to "#625B71",
                        "background" to enterpriseTheme.light.colors.bgCanvasDefault,
                        "surface" to enterpriseTheme.light.colors.bgSubtlePrimary,
                        "error" to enterpriseTheme.light.colors.textCriticalPrimary,
                        "onPrimary" to "#FFFFFF",
                        "onSecondary" to "#FFFFFF",
                        "onBackground" to enterpriseTheme.light.colors.textPrimary,
                        "onSurface" to enterpriseTheme.light.colors.textPrimary,
                        "onError" to "#FFFFFF"
                    )
                ),
                dark = ThemeColors(
                    colors = mapOf(
                        "primary" to enterpriseTheme.dark.colors.bgActionPrimaryRest,
                        "secondary" to "#CCC2DC",
                        "background" to enterpriseTheme.dark.colors.bgCanvasDefault,
                        "surface" to enterpriseTheme.dark.colors.bgSubtlePrimary,
                        "error" to enterpriseTheme.dark.colors.textCriticalPrimary,
                        "onPrimary" to "#371E73",
                        "onSecondary" to "#332D41",
                        "onBackground" to enterpriseTheme.dark.colors.textPrimary,
                        "onSurface" to enterpriseTheme.dark.colors.textPrimary,
                        "onError" to "#601410"
                    )
                ),
                assets = convertedAssets,
                customizations = convertedCustomizations
            )
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error converting enterprise theme config: ${e.message}")
            null
        }
    }
    
    /**
     * Keys are kept, and each value passes through four steps: convert to AssetConfig, drop nulls,
     * unwrap with !!, and wrap as an AssetManifestEntry. The !! cannot throw because filterValues
     * has already removed the null values. Example: if entry "b" fails conversion,
     * convertEnterpriseAssetManifest returns null for it, so "b" is dropped and the other entries
     * remain. An exception anywhere else discards the whole map.
     */
    private fun convertEnterpriseAssets(enterpriseAssets: EnterpriseThemeAssets): ThemeAssets {
        return try {
            ThemeAssets(
                baseUrl = enterpriseAssets.baseUrl,
                version = enterpriseAssets.version,
                manifest = enterpriseAssets.manifest.mapValues { (_, assetManifest) ->
                    convertEnterpriseAssetManifest(assetManifest)
                }.filterValues { it != null }.mapValues { it.value!! }.mapValues { (_, assetConfig) ->
                    AssetManifestEntry(
                        AssetVariant(assetConfig.light, "", 0L),
                        assetConfig.dark?.let { AssetVariant(it, "", 0L) }
                    )
                }
            )
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error converting enterprise assets: ${e.message}")
            ThemeAssets("", "1.0", emptyMap())
        }
    }
    
    /**
     * The dark URL is kept only when it differs from the light URL. For example, identical URLs
     * produce AssetConfig(light, null), so consumers fall back to the light asset.
     */
    private fun convertEnterpriseAssetManifest(enterpriseAssetManifest: EnterpriseAssetManifest): AssetConfig? {
        return try {
            AssetConfig(
                enterpriseAssetManifest.light.url,
                if (enterpriseAssetManifest.dark.url != enterpriseAssetManifest.light.url) {
                    enterpriseAssetManifest.dark.url
                } else {
                    null
                }
            )
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error converting enterprise asset manifest: ${e.message}")
            null
        }
    }
    
    /**
     * Only the onBoarding screen's image map is carried over; other screens in the enterprise
     * customizations are not copied. Each LogoCustomization is turned into an ImageCustomization,
     * with its LogoSize values converted to DimensionSize.
     */
    private fun convertEnterpriseCustomizations(enterpriseCustomizations: EnterpriseThemeCustomizations): ThemeCustomizations {
        return try {
            // Convert enterprise customizations to service format focusing on onBoarding
            val onBoardingImages = enterpriseCustomizations.screens?.onBoarding?.image?.let { imageConfig ->
                convertLogoConfig(imageConfig)
            } ?: emptyMap()
            
            // A mutable map is used so that the "onBoarding" key is added only when at least one
            // image entry exists; otherwise the screens map stays empty.
            val screens = mutableMapOf<String, ScreenCustomization>()
            
            if (onBoardingImages.isNotEmpty()) {
                screens["onBoarding"] = ScreenCustomization(
                    image = onBoardingImages.mapValues { (_, logoCustomization) ->
                        ImageCustomization(
                            logoCustomization.showFrame,
                            logoCustomization.frameStyle,
                            logoCustomization.logoSize?.let { 
                                DimensionSize(it.width, it.height) 
                            },
                            logoCustomization.frameSize?.let { 
                                DimensionSize(it.width, it.height) 
                            }
                        )
                    }
                )
            }
            
            ThemeCustomizations(screens = screens)
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error converting enterprise customizations: ${e.message}")
            ThemeCustomizations(screens = emptyMap())
        }
    }
    
    /**
     * For each entry, showFrame defaults to true when it is null, imageSize becomes logoSize, and
     * frameStyle keeps only cornerRadius and borderWidth while its remaining four arguments are
     * null. An exception in any single entry empties the whole map, which also means the
     * onBoarding screen is left out.
     */
    private fun convertLogoConfig(logoConfigMap: Map<String, EnterpriseLogoCustomization>): Map<String, LogoCustomization> {
        return try {
            logoConfigMap.mapValues { (_, enterpriseLogoCustomization) ->
                LogoCustomization(
                    showFrame = enterpriseLogoCustomization.showFrame ?: true,
                    frameStyle = enterpriseLogoCustomization.frameStyle?.let {
                        FrameStyle(
                            cornerRadius = it.cornerRadius,
                            borderWidth = it.borderWidth,
                            null,
                            null,
                            null,
                            null
                        )
                    },
                    logoSize = enterpriseLogoCustomization.imageSize?.let {
                        LogoSize(it.width, it.height)
                    },
                    frameSize = enterpriseLogoCustomization.frameSize?.let {
                        LogoSize(it.width, it.height)
                    }
                )
            }
        } catch (e: Exception) {
            Timber.tag("ThemeConfigService").d("Error converting logo config: ${e.message}")
            emptyMap()
        }
    }
    
    /**
     * Helper method to safely parse dimension strings like "50dp" to float values
     */
    private fun parseDimensionToFloat(dimension: String): Float {
        // Example: "  8Dp " is trimmed to "8Dp", the suffix test ignores case, and "8" parses to
        // 8.0f. "12.5" parses directly to 12.5f. A bare "dp" leaves an empty string, which throws
        // NumberFormatException and gives 0.0f. Only NumberFormatException is caught here.
        return try {
            // Strip a trailing "dp" suffix and parse
            val cleanDimension = dimension.trim()
            when {
                cleanDimension.endsWith("dp", ignoreCase = true) -> 
                    cleanDimension.substring(0, cleanDimension.length - 2).toFloat()
                else -> cleanDimension.toFloat()
            }
        } catch (e: NumberFormatException) {
            // Fallback to 0.0f if parsing fails
            0.0f
        }
    }
}
