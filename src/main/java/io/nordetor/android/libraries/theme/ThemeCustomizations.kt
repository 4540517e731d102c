/*
 * Holds per-screen customizations keyed by screen id, plus optional resource customizations.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Decoding needs a screens entry; resources may be absent and then becomes null.
 */
@Serializable
data class ThemeCustomizations(
    val screens: Map<String, ScreenCustomization>,
    val resources: Map<String, ResourceCustomization>? = null
)
