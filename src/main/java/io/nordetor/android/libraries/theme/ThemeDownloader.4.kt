package io.nordetor.android.libraries.theme

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

object ThemeDownloader {

    /**
     * CDN-only version check for startup (bypasses grace period)
     */
    private suspend fun checkForVersionUpdateStartup(domain: String, currentVersion: String): Boolean {
        return try {
            val cdnUrl = "https://cdn.theme-provider.example/client-android/$domain/theme.json"

            Timber.tag("01-Theme-Version").d("Startup version check for domain: $domain (current: $currentVersion)")

            val url = URL(cdnUrl)
            val headConnection = url.openConnection() as HttpURLConnection

            headConnection.apply {
                requestMethod = "HEAD"
                connectTimeout = 5000
                readTimeout = 5000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                // no-cache asks any caches on the path to revalidate, so a newly published
                // theme.json is seen at once.
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            headConnection.connect()

            // A non-200 HEAD ends the check before the JSON body is requested.
            if (headConnection.responseCode != 200) {
                Timber.tag("01-Theme-Version").d("Startup version check HEAD failed for $domain: ${headConnection.responseCode}")
                headConnection.disconnect()
                return false
            }

            headConnection.disconnect()

            val getConnection = url.openConnection() as HttpURLConnection
            getConnection.apply {
                requestMethod = "GET"
                connectTimeout = 5000
                // The GET reads the whole body, so its read timeout is twice the HEAD's: 10 s
                // against 5 s.
                readTimeout = 10000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            getConnection.connect()

            if (getConnection.responseCode != 200) {
                Timber.tag("01-Theme-Version").d("Startup version check failed for $domain: ${getConnection.responseCode}")
                getConnection.disconnect()
                return false
            }

            val jsonResponse = getConnection.inputStream.bufferedReader().use { it.readText() }
            val json = Json { ignoreUnknownKeys = true }
            // A body that is not a JSON object throws here and ends in the catch, giving false.
            val themeData = json.parseToJsonElement(jsonResponse).jsonObject

            // A theme.json without a "version" field is compared as version "1.0".
            val cdnVersion = themeData["version"]?.jsonPrimitive?.content ?: "1.0"
            val isNewer = isVersionNewer(cdnVersion, currentVersion)

            Timber.tag("01-Theme-Version").d("Startup version check for $domain: CDN=$cdnVersion, Current=$currentVersion, Newer=$isNewer")

            getConnection.disconnect()
            isNewer

        } catch (e: Exception) {
            Timber.tag("01-Theme-Version").d("Startup version check error for $domain: ${e.message}")
            false
        }
    }

    /**
     * Returns true only when the CDN theme.json reports a newer version than currentVersion. Every
     * non-200 reply, network error or parse failure yields false, so false also means the check
     * could not be made.
     */
    suspend fun checkForVersionUpdate(domain: String, currentVersion: String): Boolean {
        // Skip background version checks during startup grace period, but allow main theme version checks
        if (!isStartupGracePeriodOver()) {
            // Check if this is being called from the main theme loading path
            val isMainThemeLoad = Thread.currentThread().stackTrace.any { stackElement ->
                stackElement.methodName == "refreshThemeInBackground" ||
                stackElement.methodName == "loadThemeWithCachingInternal"
            }

            // The caller is found by method names on the current thread's stack. Renaming
            // refreshThemeInBackground or loadThemeWithCachingInternal, or reaching here from
            // another thread, makes this check skip during the grace period.
            if (!isMainThemeLoad) {
                Timber.tag("01-Theme-Version").d("Startup grace period active, skipping background version check for $domain")
                return false
            } else {
                Timber.tag("01-Theme-Version").d("Startup grace period active, but allowing main theme version check for $domain")
            }
        }

        return try {
            val cdnUrl = "https://cdn.theme-provider.example/client-android/$domain/theme.json"
            Timber.tag("01-Theme-Version").d("Checking version for domain: $domain (current: $currentVersion)")

            val url = URL(cdnUrl)
            val headConnection = url.openConnection() as HttpURLConnection

            headConnection.apply {
                requestMethod = "HEAD"
                connectTimeout = 5000
                readTimeout = 5000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            headConnection.connect()

            if (headConnection.responseCode != 200) {
                Timber.tag("01-Theme-Version").d("Version check HEAD failed for $domain: ${headConnection.responseCode}")
                headConnection.disconnect()
                return false
            }

            // Now get the version from the JSON content
            headConnection.disconnect()

            val getConnection = url.openConnection() as HttpURLConnection
            getConnection.apply {
                requestMethod = "GET"
                connectTimeout = 5000
                readTimeout = 10000
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
            }

            getConnection.connect()

            if (getConnection.responseCode != 200) {
                Timber.tag("01-Theme-Version").d("Version check failed for $domain: ${getConnection.responseCode}")
                getConnection.disconnect()
                return false
            }

            val jsonResponse = getConnection.inputStream.bufferedReader().use { it.readText() }
            val json = Json { ignoreUnknownKeys = true }
            val themeData = json.parseToJsonElement(jsonResponse).jsonObject

            // Missing "version" defaults to "1.0", as in the startup check.
            val cdnVersion = themeData["version"]?.jsonPrimitive?.content ?: "1.0"

            val isNewer = isVersionNewer(cdnVersion, currentVersion)

            Timber.tag("01-Theme-Version").d("Version check for $domain: CDN=$cdnVersion, Current=$currentVersion, Newer=$isNewer")

            getConnection.disconnect()
            isNewer

        } catch (e: Exception) {
            Timber.tag("01-Theme-Version").d("Version check error for $domain: ${e.message}")
            false
        }
    }

}
