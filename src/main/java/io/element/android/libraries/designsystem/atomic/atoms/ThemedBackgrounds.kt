package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest

import io.nordetor.android.libraries.theme.EnterpriseBackgroundImageCustomization
import io.nordetor.android.libraries.theme.EnterpriseThemeAssets

import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.Locale

/**
 * Draws the background named by backgroundId over fallbackColor. Until both config and theme
 * assets are known, and a manifest entry exists for backgroundId, only the fallback colour is
 * drawn.
 */
@Composable
fun ThemedBackgroundImage(
    backgroundId: String,
    screenContext: String? = null,
    backgroundImageConfig: EnterpriseBackgroundImageCustomization? = null,
    themeAssets: EnterpriseThemeAssets? = null,
    modifier: Modifier = Modifier,
    fallbackColor: Color = MaterialTheme.colorScheme.background
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    
    // Load theme assets asynchronously if not provided
    val loadedBackgroundConfig = remember(backgroundId, screenContext) { 
        // Keyed on the ids only, so a new backgroundImageConfig or themeAssets passed later is
        // ignored unless backgroundId or screenContext also changes.
        mutableStateOf(backgroundImageConfig) 
    }
    val loadedThemeAssets = remember(backgroundId, screenContext) { 
        mutableStateOf(themeAssets) 
    }
    
    LaunchedEffect(backgroundId, screenContext) {
        // Loading runs only when neither value was passed and screenContext is set. If only one of
        // the two is passed, nothing loads and the fallback stays.
        if (backgroundImageConfig == null && themeAssets == null && screenContext != null) {
            // This job runs in the remembered composition scope, not the effect's own scope. It is
            // therefore not cancelled when the keys change; it ends only when this composable
            // leaves the composition.
            scope.launch {
                loadBackgroundConfig(context, screenContext, backgroundId, loadedBackgroundConfig, loadedThemeAssets)
            }
        }
    }
    
    // Reading the state values here makes this function recompose once the loader writes them.
    val effectiveBackgroundConfig = loadedBackgroundConfig.value
    val effectiveThemeAssets = loadedThemeAssets.value
    
    // If we don't have the necessary config or assets obtained yet
    if (effectiveBackgroundConfig == null || effectiveThemeAssets == null) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(fallbackColor)
        )
        return
    }
    
    // Determine theme (light/dark)
    val isDarkTheme = isSystemInDarkTheme()
    
    // Get the correct asset info
    val assetInfo = effectiveThemeAssets.manifest[backgroundId]?.let { manifest ->
        if (isDarkTheme) {
            // If the preferred variant is missing, the other variant is used, so a manifest entry
            // with only a light asset still shows in dark mode.
            manifest.dark ?: manifest.light
        } else {
            manifest.light ?: manifest.dark
        }
    }
    
    // If there's no asset for this background
    if (assetInfo == null) {
        // Reached when the manifest has no entry for backgroundId, or the entry has neither a
        // light nor a dark variant.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(fallbackColor)
        )
        return
    }
    
    // State to track if image is loading from cache
    val imageSource = remember(isDarkTheme, backgroundId) { mutableStateOf<Any?>(null) }
    // Starts as true, so nothing but the fallback colour is drawn until loadBackgroundAsset clears it.
    // The state resets when the theme or backgroundId changes.
    val isLoadingFromCache = remember(isDarkTheme, backgroundId) { mutableStateOf(true) } // Start loading as true
    
    // Load image source asynchronously
    LaunchedEffect(backgroundId, isDarkTheme, effectiveThemeAssets) {
        scope.launch {
            loadBackgroundAsset(backgroundId, isDarkTheme, context, effectiveThemeAssets, assetInfo, imageSource, isLoadingFromCache)
        }
    }
    
    // Configure ContentScale based on scaleType
    val contentScale = when (effectiveBackgroundConfig.scaleType?.lowercase(Locale.ROOT)) {
        "fitstart" -> ContentScale.FillWidth
        "fitend" -> ContentScale.FillHeight
        "fitxy" -> ContentScale.FillBounds
        "centercrop" -> ContentScale.Crop
        "centerinside" -> ContentScale.Inside
        "fitcenter" -> ContentScale.Fit
        else -> ContentScale.Crop
    }
    
    // Configure Alignment based on alignment
    val alignment = when (effectiveBackgroundConfig.alignment?.lowercase(Locale.ROOT)) {
        "center" -> Alignment.Center
        "topstart" -> Alignment.TopStart
        "topcenter" -> Alignment.TopCenter
        "topend" -> Alignment.TopEnd
        "centerstart" -> Alignment.CenterStart
        "centerend" -> Alignment.CenterEnd
        "bottomstart" -> Alignment.BottomStart
        "bottomcenter" -> Alignment.BottomCenter
        "bottomend" -> Alignment.BottomEnd
        else -> Alignment.Center
    }
    
    // Apply opacity
    val opacityModifier = effectiveBackgroundConfig.opacity?.let { opacity ->
        Modifier.alpha(opacity)
    } ?: Modifier
    
    // State to track if image failed to load
    val imageLoadSuccess = remember(imageSource.value, isDarkTheme, backgroundId) { mutableStateOf(true) }
    
    // Render the component
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Background color always visible
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(fallbackColor)
        )
        
        // Image (if loading, it doesn't show anything)
        if (isLoadingFromCache.value) {
            // Loading state - don't show the image
            Timber.tag("01-Theme-Background").d("Loading background asset from cache...")
        } else {
            // Only show AsyncImage if we have a source and it hasn't failed
            if (imageSource.value != null && imageLoadSuccess.value) {
                // Create the ImageRequest
                val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(imageSource.value)
                    .build()
                
                // On error the flag is set and the image is removed. The flag resets when the
                // source, theme or backgroundId changes, so a new source is tried again.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "Background image",
                    modifier = opacityModifier.fillMaxSize(),
                    contentScale = contentScale,
                    alignment = alignment,
                    onError = { 
                        Timber.tag("01-Theme-Background").w("Failed to load background from source: ${imageSource.value}")
                        // Update state to indicate failure
                        imageLoadSuccess.value = false // Mark as failed
                    }
                )
            }
        }
    }
}

// Specific wrappers for each background
@Composable
fun ThemedConfirmAccountProviderBackground(
    modifier: Modifier = Modifier,
    fallbackColor: Color = MaterialTheme.colorScheme.background
) {
    // The wrappers pass only ids, so config and theme assets are always loaded through
    // screenContext.
    ThemedBackgroundImage(
        backgroundId = "background_confirm_account_provider",
        screenContext = "confirmAccountProvider",
        modifier = modifier,
        fallbackColor = fallbackColor
    )
}

@Composable
fun ThemedChangeAccountProviderBackground(
    modifier: Modifier = Modifier,
    fallbackColor: Color = MaterialTheme.colorScheme.background
) {
    ThemedBackgroundImage(
        backgroundId = "background_change_account_provider",
        screenContext = "changeAccountProvider",
        modifier = modifier,
        fallbackColor = fallbackColor
    )
}

@Composable
fun ThemedChooseAccountProviderBackground(
    modifier: Modifier = Modifier,
    fallbackColor: Color = MaterialTheme.colorScheme.background
) {
    ThemedBackgroundImage(
        backgroundId = "background_choose_account_provider",
        screenContext = "chooseAccountProvider",
        modifier = modifier,
        fallbackColor = fallbackColor
    )
}

@Composable
fun ThemedSearchAccountProviderBackground(
    modifier: Modifier = Modifier,
    fallbackColor: Color = MaterialTheme.colorScheme.background
) {
    ThemedBackgroundImage(
        backgroundId = "background_search_account_provider",
        screenContext = "searchAccountProvider",
        modifier = modifier,
        fallbackColor = fallbackColor
    )
}

@Composable
fun ThemedLoginPasswordBackground(
    modifier: Modifier = Modifier,
    fallbackColor: Color = MaterialTheme.colorScheme.background
) {
    ThemedBackgroundImage(
        backgroundId = "background_login_password",
        screenContext = "loginPassword",
        modifier = modifier,
        fallbackColor = fallbackColor
    )
}

// ThemedOnBoardingBackground.kt holds the fuller copy; callers are pointed at it.
@Deprecated("Use the copy in ThemedOnBoardingBackground.kt", level = DeprecationLevel.HIDDEN)
@Composable
fun ThemedOnBoardingBackground(
    modifier: Modifier = Modifier,
    fallbackColor: Color = MaterialTheme.colorScheme.background
) {
    ThemedBackgroundImage(
        backgroundId = "background_on_boarding",
        screenContext = "onBoarding",
        modifier = modifier,
        fallbackColor = fallbackColor
    )
}
