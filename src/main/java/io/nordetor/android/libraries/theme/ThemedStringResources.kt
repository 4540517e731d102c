package io.nordetor.android.libraries.theme

import android.content.Context
import java.util.Locale

/**
 * Return the theme-provided string for [key], falling back to [fallback].
 * When [args] are passed the fallback is formatted with them using the current locale.
 */
fun themedString(context: Context, key: String, fallback: String, vararg args: Any): String {
    val themed = ThemeLanguagePackManager.getInstance(context).getString(key, args = *args)
    return themed ?: formatFallbackString(fallback, args)
}

private fun formatFallbackString(fallback: String, args: Array<out Any>): String {
    // With no args the fallback is returned as is, so its percent signs never reach String.format.
    if (args.isEmpty()) return fallback
    return try {
        // The default locale decides how numbers in args are formatted.
        String.format(Locale.getDefault(), fallback, *args)
    } catch (_: Exception) {
        // Malformed format strings would make String.format throw.
        fallback
    }
}
