/*
 * Composable that draws the onboarding background, preferring a cached "background_on_boarding"
 * asset for the selected domain and theme mode over the bundled onboarding_bg drawable. A
 * coroutine looks up the cache and writes the result into two state holders. Writing them
 * recomposes the function into one of three branches: the cached file, the drawable while loading,
 * or the drawable over fallbackColor. Both state holders and the lookup are keyed by isDark, so a
 * theme flip resets them and reruns the search.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeCacheManager
import io.element.android.compound.theme.ElementTheme
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Onboarding background component.
 * Displays the cached background asset of the selected domain if it exists,
 * otherwise the default onboarding_bg drawable.
 *
 * @param modifier Modifier for background
 * @param fallbackColor Fallback color if background doesn't exist
 * @param isDark Theme mode (taken from the current theme by default)
 */
@Composable
fun ThemedOnBoardingBackground(
    modifier: Modifier = Modifier,
    fallbackColor: Color = ElementTheme.colors.bgCanvasDefault,
    isDark: Boolean = !ElementTheme.isLightTheme,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Stays null until the lookup finds an existing file. remember(isDark) resets it to null
    // whenever the theme mode changes.
    var backgroundFile by remember(isDark) { mutableStateOf<File?>(null) }
    // Starts true so the first frames show the drawable. Switching theme restarts it at true
    // together with the file state.
    var isLoading by remember(isDark) { mutableStateOf(true) }
    
    Timber.tag("01-Theme-Asset").d("ThemedOnBoardingBackground requested, isDark: $isDark")
    
    // Load background from cache if exists
    LaunchedEffect(isDark) {
        scope.launch {
            try {
                Timber.tag("01-Theme-Asset").d("Attempting to load onboarding background asset")
                // When no domain is selected, the lookup uses DEFAULT_DOMAIN instead.
                val currentSelectedDomain = DomainThemeManager.getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN
                val cacheManager = ThemeCacheManager.getInstance(context)
                
                // Try to get background asset for current domain
                val cachedFile = cacheManager.getCachedAsset(currentSelectedDomain, "background_on_boarding", isDark)
                
                // A null result and a path with no file behind it both take the else branch, which
                // leaves backgroundFile null.
                if (cachedFile?.exists() == true) {
                    Timber.tag("01-Theme-Asset").d("Background asset file found: ${cachedFile.absolutePath}")
                    // Assigning the state recomposes the function into the AsyncImage branch.
                    backgroundFile = cachedFile
                } else {
                    Timber.tag("01-Theme-Asset").d("Background asset file not found for: background_on_boarding")
                }
            } catch (e: Exception) {
                Timber.tag("01-Theme-Asset").d("Error loading background asset: ${e.message}")
            } finally {
                // Runs on a hit, a miss or an exception, so a failed lookup still leaves the
                // loading branch and reaches the solid-colour fallback.
                isLoading = false
            }
        }
    }
    
    // If exists background file, display it
    if (backgroundFile?.exists() == true) {
        // Existence is checked again on every composition. If the file disappears after loading,
        // isLoading is already false, so the else branch is drawn.
        Timber.tag("01-Theme-Asset").d("Displaying background asset from file: ${backgroundFile!!.absolutePath}")
        // Coil loads the file asynchronously and Crop fills the modifier bounds. Load errors are
        // only logged, and no drawable is painted in their place.
        AsyncImage(
            model = ImageRequest.Builder(LocalPlatformContext.current)
                .data(backgroundFile)
                .build(),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            onSuccess = { 
                Timber.tag("01-Theme-Asset").d("Successfully displayed background asset: background_on_boarding")
            },
            onError = { 
                Timber.tag("01-Theme-Asset").e("Error displaying background asset")
            }
        )
    } else if (isLoading) {
        // Draws the same drawable as the fallback branch but without fallbackColor behind it.
        Timber.tag("01-Theme-Asset").d("Loading background asset, showing Element fallback")
        // While loading, show default drawable
        Image(
            painter = painterResource(id = io.element.android.libraries.designsystem.R.drawable.onboarding_bg),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        // The drawable fills the Box drawn over fallbackColor, so the colour shows wherever the
        // image leaves gaps or is transparent.
        Timber.tag("01-Theme-Asset").d("Using fallback background (Element default or solid color)")
        // If background doesn't exist, show Element default layout with fallback
        Box(modifier = modifier.background(fallbackColor)) {
            // Display default Element drawable
            Image(
                painter = painterResource(id = io.element.android.libraries.designsystem.R.drawable.onboarding_bg),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
