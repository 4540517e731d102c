package io.nordetor.android.libraries.theme

import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

class ThemeDownloader(
    private val cacheManager: ThemeCacheManager,
) {

    /**
     * Blocks the calling thread until the CDN request ends, which can take up to the 10 s connect
     * plus 15 s read timeouts, so this should not run on the main thread.
     */
    private fun loadThemeSync(domain: String): EnterpriseThemeConfig? {
        Timber.tag("01-Theme").d("loadThemeSync called for domain: $domain")

        // Only one scheme prefix is stripped. Any path or port that remains is placed into the CDN
        // URL as is.
        val cleanDomain = domain
            .removePrefix("https://")
            .removePrefix("http://")

        Timber.tag("01-Theme").d("Clean domain: $cleanDomain")

        // Try CDN first, then fall back to hardcoded themes if CDN fails
        return try {
            val cdnTheme = runBlocking {
                withContext(Dispatchers.IO) {
                    loadThemeFromCDN(cleanDomain)
                }
            }
            if (cdnTheme != null) {
                Timber.tag("01-Theme")
                    .d("Successfully loaded theme from CDN for domain: $cleanDomain")
                // Only CDN results are cached. The fallback theme is never saved, so the CDN is
                // tried again on a later cache miss.
                cacheManager.saveTheme(cleanDomain, cdnTheme)
                return cdnTheme
            }

            Timber.tag("01-Theme")
                .d("CDN failed, falling back to hardcoded themes for domain: $cleanDomain")
            Timber.tag("01-Theme-State").w(
                "Theme CDN failed after cache miss: domain=$cleanDomain, " +
                    "selected=${DomainThemeManager.getCurrentSelectedDomain()}"
            )
            val fallbackTheme = createTemporaryFallbackTheme(cleanDomain)
            if (fallbackTheme == null) {
                Timber.tag("01-Theme").w("No fallback theme available for domain: $cleanDomain")
            }
            fallbackTheme
        } catch (e: Exception) {
            // Any exception here, including one from saveTheme or from building the fallback, ends
            // as null with no fallback theme.
            Timber.tag("01-Theme").d("Error loading theme: ${e.message}")
            null
        }
    }

    private suspend fun loadThemeFromCDN(domain: String): EnterpriseThemeConfig? {
        // Every failure returns null. The more specific IOException subclasses are caught before
        // IOException, so their own log messages stay reachable.
        return try {
            val cdnUrl = "https://cdn.theme-host.example/v01ce-droid/$domain/theme.json"
            Timber.tag("01-Theme").d("Attempting to load theme from CDN: $cdnUrl")

            val connection = URL(cdnUrl).openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                connectTimeout = 10000 // 10 seconds
                readTimeout = 15000 // 15 seconds
                setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                // Client-side caching is turned off so every call fetches afresh. Persistence is
                // left to ThemeCacheManager.
                setRequestProperty("Cache-Control", "no-cache")
                instanceFollowRedirects = true
                useCaches = false
            }

            Timber.tag("01-Theme").d("Connecting to CDN...")
            connection.connect()
            val responseCode = connection.responseCode
            val responseMessage = connection.responseMessage
            Timber.tag("01-Theme").d("CDN response: $responseCode $responseMessage")

            // Only 200 is a success. Any other code, including other 2xx codes, returns null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                Timber.tag("01-Theme")
                    .d("CDN response received (${response.length} chars), parsing JSON...")
                Timber.tag("01-Theme").d("JSON preview: ${response.take(200)}...")
                val themeConfig = try {
                    // ignoreUnknownKeys lets extra fields in the theme JSON pass. Any other decode
                    // failure falls back to parseThemeJson, which may also yield null.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString<EnterpriseThemeConfig>(response)
                } catch (decodeError: Exception) {
                    Timber.tag("01-Theme")
                        .d("Full theme decode failed, falling back to manual parser: ${decodeError.message}")
                    parseThemeJson(response)
                }
                if (themeConfig != null) {
                    Timber.tag("01-Theme").d("Successfully parsed theme: ${themeConfig.metadata.name}")
                    themeConfig
                } else {
                    Timber.tag("01-Theme").d("Failed to parse theme JSON")
                    null
                }
            } else {
                // A failure while reading the error body is only logged, so it never reaches the
                // outer catches.
                val errorResponse = try {
                    connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "No error body"
                } catch (e: Exception) {
                    "Error reading error stream: ${e.message}"
                }
                Timber.tag("01-Theme").d("CDN request failed with response code: $responseCode")
                Timber.tag("01-Theme").d("Error response: $errorResponse")
                null
            }
        } catch (e: UnknownHostException) {
            Timber.tag("01-Theme").d("CDN DNS resolution failed: ${e.message}")
            null
        } catch (e: ConnectException) {
            Timber.tag("01-Theme").d("CDN connection failed: ${e.message}")
            null
        } catch (e: SocketTimeoutException) {
            Timber.tag("01-Theme").d("CDN request timeout: ${e.message}")
            null
        } catch (e: SSLException) {
            Timber.tag("01-Theme").d("CDN SSL error: ${e.message}")
            null
        } catch (e: IOException) {
            Timber.tag("01-Theme").d("CDN IO error: ${e.message}")
            null
        } catch (e: Exception) {
            Timber.tag("01-Theme")
                .d("CDN unexpected error: ${e.javaClass.simpleName}: ${e.message}")
            Timber.tag("01-Theme")
                .d("Stack trace: ${e.stackTrace.take(3).joinToString { it.toString() }}")
            null
        }
    }

}
