// Stand-in for androidx.browser's custom tabs, which can't be had here: launching a URL records it
// and logs it, as no browser runs under the host.
package androidx.browser.customtabs

import android.content.Context
import android.net.Uri
import android.util.Log

/** A connection to the browser's custom-tab service. */
class CustomTabsSession

class CustomTabsIntent private constructor(private val colorScheme: Int) {
    fun launchUrl(context: Context, url: Uri) {
        launchedUrls += url.toString()
        Log.i("CustomTabsIntent", "Custom tab opened (colour scheme $colorScheme): $url")
    }

    class Builder(@Suppress("UNUSED_PARAMETER") session: CustomTabsSession?) {
        private var colorScheme = COLOR_SCHEME_SYSTEM

        fun setColorScheme(colorScheme: Int) = apply { this.colorScheme = colorScheme }

        fun build() = CustomTabsIntent(colorScheme)
    }

    companion object {
        const val COLOR_SCHEME_SYSTEM = 0
        const val COLOR_SCHEME_LIGHT = 1
        const val COLOR_SCHEME_DARK = 2

        /** The URLs opened so far, oldest first. */
        val launchedUrls = mutableListOf<String>()
    }
}
