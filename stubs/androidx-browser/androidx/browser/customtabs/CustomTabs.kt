// Stand-in for androidx.browser's custom tabs, which can't be had here: launching a URL records it
// and logs it, and opens it as a browser would: a redirect to a link that is not a web page (the
// app's OAuth redirect) is handed to the app as a VIEW intent.
package androidx.browser.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

/** A connection to the browser's custom-tab service. */
class CustomTabsSession

class CustomTabsIntent private constructor(private val colorScheme: Int) {
    fun launchUrl(context: Context, url: Uri) {
        launchedUrls += url.toString()
        Log.i("CustomTabsIntent", "Custom tab opened (colour scheme $colorScheme): $url")
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        val location = try {
            connection.instanceFollowRedirects = false
            connection.getHeaderField("Location").takeIf { connection.responseCode in 300..399 }
        } catch (e: java.io.IOException) {
            Log.w("CustomTabsIntent", "Custom tab could not load $url: ${e.message}")
            null
        } finally {
            connection.disconnect()
        }
        if (location != null && !location.startsWith("http")) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(location)))
        }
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
