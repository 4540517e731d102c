/*
 * Draws a back button styled from the current domain's theme: screenName picks one screen's
 * navigationButtons map and elementName picks an entry in it. The entry may set a container
 * colour, a corner radius, an icon size and an icon asset taken from the theme cache. Each of
 * these falls back on its own, to transparent, a circle, 24dp or the arrow. Both lookups are
 * remembered and rerun when the domain-change flow emits.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.preview.ElementThemedPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup
import io.element.android.libraries.designsystem.theme.components.Icon
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeCacheManager
import io.nordetor.android.libraries.theme.parseColorString
import io.nordetor.android.libraries.theme.parseDimensionToDp

/**
 * Back button whose container and icon come from the theme entry navigationButtons[elementName]
 * of the screen screenName. Without an entry it is a back arrow on no container.
 */
@Composable
fun ThemedNavigationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    screenName: String? = null,
    elementName: String = "backButton",
) {
    // Its value only keys the two remember blocks below, so each emission rereads the theme entry
    // and the cached asset.
    val domainChange by DomainThemeManager.domainChangeFlow.collectAsState()
    val context = LocalContext.current
    val isDarkTheme = !ElementTheme.isLightTheme
    // Read on each recomposition, outside the remember blocks; with no selected domain the default
    // one is used.
    val domain = DomainThemeManager.getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN
    val cfg = remember(domainChange, domain, screenName, elementName) {
        val screens = DomainThemeManager.getCurrentThemeForDomain(domain)?.customizations?.screens
        // Only these five names have entries; a null or other screenName gives no entry, so every
        // value below takes its default. For example, "loginPassword" with the default elementName
        // reads screens.loginPassword.navigationButtons["backButton"].
        when (screenName) {
            "confirmAccountProvider" -> screens?.confirmAccountProvider?.navigationButtons
            "changeAccountProvider" -> screens?.changeAccountProvider?.navigationButtons
            "chooseAccountProvider" -> screens?.chooseAccountProvider?.navigationButtons
            "searchAccountProvider" -> screens?.searchAccountProvider?.navigationButtons
            "loginPassword" -> screens?.loginPassword?.navigationButtons
            else -> null
        }?.get(elementName)
    }
    val assetId = cfg?.iconCustomization?.assetId
    // isDarkTheme is a key because the cache is asked for the asset of the current light or dark
    // variant; a cached file missing on disk counts as no asset.
    val assetFile = remember(context, assetId, domain, isDarkTheme, domainChange) {
        assetId?.let { ThemeCacheManager.getInstance(context).getCachedAsset(domain, it, isDarkTheme)?.takeIf { file -> file.exists() } }
    }
    val iconSize = cfg?.iconCustomization?.iconSize?.let { parseDimensionToDp(it).dp } ?: 24.dp
    // The colour applies only when showContainer is exactly true; false or null leaves the
    // background transparent even if a colour is set.
    val containerColor = cfg?.containerColor?.takeIf { cfg.showContainer == true }?.let { parseColorString(it) } ?: Color.Transparent
    // Without a corner radius the background is drawn as a circle.
    val containerShape = cfg?.containerStyle?.cornerRadius?.let { RoundedCornerShape(parseDimensionToDp(it).dp) } ?: CircleShape

    IconButton(onClick = onClick, modifier = modifier.background(containerColor, containerShape), enabled = enabled) {
        if (assetFile != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current).data(assetFile).build(),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
            )
        } else {
            Icon(imageVector = CompoundIcons.ArrowLeft(), contentDescription = null, modifier = Modifier.size(iconSize))
        }
    }
}

/**
 * Draws the shared preview content in the light theme and then in the dark one, one above the
 * other.
 */
@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun ThemedNavigationButtonPreview() = ElementThemedPreview(content = `ComposableSingletons$ThemedNavigationButtonKt`.`lambda$-2104261522`)
