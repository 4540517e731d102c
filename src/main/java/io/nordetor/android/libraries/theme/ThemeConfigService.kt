package io.nordetor.android.libraries.theme

/**
 * Interface for Android-specific theme configuration access
 */
interface ThemeConfigService {

    /**
     * Gets the complete theme configuration for Android
     */
    suspend fun getThemeConfig(): ThemeConfig?

    /**
     * Gets the asset configuration for an asset
     */
    fun getAssetConfig(assetId: String): AssetConfig?

    /**
     * Gets the frame style for an asset
     */
    fun getFrameStyle(assetId: String): FrameStyle?

    /**
     * Checks if frame should be shown for an asset
     */
    fun shouldShowFrame(assetId: String): Boolean

    /**
     * Gets the onboarding background gradient colors
     */
    fun getOnboardingGradientColors(): Pair<String, String>?

    /**
     * Gets the onboarding background gradient opacity values
     */
    fun getOnboardingGradientOpacities(): Pair<Float, Float>?

    /**
     * Gets the header background gradient colors
     */
    fun getHeaderGradientColors(): List<String>?

    /**
     * Gets the header background gradient offsets
     */
    fun getHeaderGradientOffsets(): List<Float>?

    /**
     * Gets the logo customization for an asset
     */
    fun getLogoCustomization(assetId: String): LogoCustomization?

    /**
     * Checks if theme configuration is available
     */
    fun isThemeConfigAvailable(): Boolean
}
