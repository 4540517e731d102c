package io.element.android.libraries.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.ThemeLanguagePackManager
import io.nordetor.android.libraries.theme.themedString as themedStringCompat

@Composable
fun themedStringResource(id: Int, vararg args: Any): String {
    val context = LocalContext.current
    // The themed lookup is keyed by the resource entry name, not the numeric id. The name is
    // resolved once per id.
    val resourceName = remember(id) { context.resources.getResourceEntryName(id) }
    // The unformatted resource string is the fallback: the themed lookup formats it with the args,
    // once.
    val fallback = stringResource(id)
    val refreshKey by DomainThemeManager.themeVersionFlow.collectAsState()
    // Reading the theme version makes this recompose when the theme changes.
    remember(refreshKey) { refreshKey }
    return themedStringCompat(context, resourceName, fallback, *args)
}

@Composable
fun themedPluralStringResource(id: Int, count: Int, vararg args: Any): String {
    val context = LocalContext.current
    val resourceName = remember(id) { context.resources.getResourceEntryName(id) }
    // With no extra args, the count is the only format argument. So count 3 turns "%d files" into
    // "3 files". The unformatted plural is the fallback, formatted once by the themed lookup.
    val formatArgs = if (args.isEmpty()) arrayOf(count) else args
    val fallback = pluralStringResource(id, count)
    val refreshKey by DomainThemeManager.themeVersionFlow.collectAsState()
    // Reading the theme version makes this recompose when the theme changes.
    remember(refreshKey) { refreshKey }
    return themedStringCompat(context, resourceName, fallback, *formatArgs)
}

@Composable
fun themedString(key: String, fallback: String, vararg args: Any): String {
    val context = LocalContext.current
    val refreshKey by DomainThemeManager.themeVersionFlow.collectAsState()
    // Reading the theme version makes this recompose when the theme changes.
    remember(refreshKey) { refreshKey }
    return themedStringCompat(context, key, fallback, *args)
}

@Composable
fun optionalThemedString(key: String, vararg args: Any): String? {
    val context = LocalContext.current
    val refreshKey by DomainThemeManager.themeVersionFlow.collectAsState()
    // Reading the theme version makes this recompose when the theme changes.
    remember(refreshKey) { refreshKey }
    // A blank string from the language pack counts as no value and yields null, so callers can
    // choose their own default.
    return ThemeLanguagePackManager.getInstance(context).getString(key, args = *args)
        ?.takeIf(String::isNotBlank)
}
