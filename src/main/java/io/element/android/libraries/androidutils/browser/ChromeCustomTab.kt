package io.element.android.libraries.androidutils.browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession

/**
 * Opens [url] in a custom tab of the browser, in the app's light or dark colours.
 */
fun openUrlInChromeCustomTab(
    context: Context,
    session: CustomTabsSession?,
    darkTheme: Boolean,
    url: String,
) {
    CustomTabsIntent.Builder(session)
        .setColorScheme(if (darkTheme) CustomTabsIntent.COLOR_SCHEME_DARK else CustomTabsIntent.COLOR_SCHEME_LIGHT)
        .build()
        .launchUrl(context, Uri.parse(url))
}
