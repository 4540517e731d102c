/*
 * Finds the background customization for one screen of the current enterprise theme and publishes
 * it, together with the theme's assets, into two Compose states. It gets EnterpriseService by
 * reflectively calling enterpriseService() on the application's dependency graph. It then maps
 * screenContext to that screen's background map and looks up backgroundId in it. The states are
 * written only when every step succeeds. Any missing piece or exception leaves them unchanged,
 * with nothing logged.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import android.content.Context
import androidx.compose.runtime.MutableState
import io.nordetor.android.libraries.theme.EnterpriseBackgroundImageCustomization
import io.nordetor.android.libraries.theme.EnterpriseThemeAssets
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.libraries.di.DependencyInjectionGraphOwner

/**
 * Load background config directly from the current Enterprise theme.
 *
 * Accesses EnterpriseService via DependencyInjectionGraphOwner to get theme config
 */
internal suspend fun loadBackgroundConfig(
    context: Context,
    screenContext: String,
    backgroundId: String,
    loadedBackgroundConfig: MutableState<EnterpriseBackgroundImageCustomization?>,
    loadedThemeAssets: MutableState<EnterpriseThemeAssets?>,
) {
    // Access EnterpriseService via reflection
    try {
        val application = context.applicationContext
        // If the application does not implement DependencyInjectionGraphOwner, nothing is loaded.
        if (application is DependencyInjectionGraphOwner) {
            val graph = application.graph
            // Use reflection to call enterpriseService() method
            val enterpriseService =
                try {
                    // getMethod matches only a public method with this exact name and no
                    // parameters. A missing method gives null here, while other reflection errors
                    // reach the outer catch.
                    val method = graph.javaClass.getMethod("enterpriseService")
                    // The as? cast yields null if the returned object is not an EnterpriseService.
                    method.invoke(graph) as? EnterpriseService
                } catch (e: NoSuchMethodException) {
                    null
                }

            if (enterpriseService != null) {
                // A theme that is not an EnterpriseThemeConfig is skipped through the safe cast.
                val currentTheme = enterpriseService.getCurrentTheme() as? EnterpriseThemeConfig
                if (currentTheme != null) {
                    // Get background from appropriate Enterprise screen based on context
                    val backgroundMap =
                        when (screenContext) {
                            "onBoarding" -> currentTheme.customizations?.screens?.onBoarding?.background
                            "searchAccountProvider" -> currentTheme.customizations?.screens?.searchAccountProvider?.background
                            "changeAccountProvider" -> currentTheme.customizations?.screens?.changeAccountProvider?.background
                            "chooseAccountProvider" -> currentTheme.customizations?.screens?.chooseAccountProvider?.background
                            "confirmAccountProvider" -> currentTheme.customizations?.screens?.confirmAccountProvider?.background
                            "loginPassword" -> currentTheme.customizations?.screens?.loginPassword?.background
                            else -> null
                        }

                    // An unknown screenContext or a backgroundId missing from the map skips this
                    // block. The config and the assets are set together, so both come from the
                    // same theme.
                    backgroundMap?.get(backgroundId)?.let { bg ->
                        loadedBackgroundConfig.value = bg
                        loadedThemeAssets.value = currentTheme.assets
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Silently fail
    }
}
