/*
 * Reads the theme configuration of the selected domain, or of the default domain when none is
 * selected. From it, it writes one asset's frame flag, shadow style, dynamic size and logo
 * dimensions into state holders the caller owns. If no configuration exists, it leaves every
 * holder untouched.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.EnterpriseLogoShadowStyle
import timber.log.Timber

internal suspend fun loadThemeSizing(
    assetId: String,
    size: ElementLogoAtomSize,
    showFrame: MutableState<Boolean>,
    shadowStyle: MutableState<EnterpriseLogoShadowStyle?>,
    dynamicSize: MutableState<ElementLogoAtomSize?>,
    themedLogoDimensions: MutableState<Pair<Dp, Dp>?>
) {
    try {
        val currentDomain = DomainThemeManager.getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN
        val themeConfig = DomainThemeManager.getCurrentThemeForDomain(currentDomain)

        if (themeConfig != null) {
            // Load showFrame
            val loadedShowFrame = themeConfig.customizations?.screens?.onBoarding?.image?.get(assetId)?.showFrame
            // A missing link anywhere in the customization chain, or an asset id absent from the
            // image map, sets the frame flag to false instead of keeping its earlier value.
            showFrame.value = loadedShowFrame ?: false

            // Load shadow style
            shadowStyle.value = getShadowStyle(themeConfig, assetId)

            // Load dynamic size
            dynamicSize.value = createDynamicSize(themeConfig, assetId, size)

            // Load themed logo dimensions
            themedLogoDimensions.value = getLogoSize(themeConfig, assetId)?.toDp()

            Timber.tag("01-Theme").d("Theme config loaded for $assetId: showFrame=${showFrame.value}, shadowEnabled=${shadowStyle.value?.enabled}, dynamicSize=${dynamicSize.value != null}")
        } else {
            Timber.tag("01-Theme").d("No theme config available from DomainThemeManager")
        }
    } catch (e: Exception) {
        // The holders are written one after another, so a failure partway leaves the earlier ones
        // updated and the later ones at their previous values.
        Timber.tag("01-Theme").d("Error loading theme config for sizing: ${e.message}")
    }
}
