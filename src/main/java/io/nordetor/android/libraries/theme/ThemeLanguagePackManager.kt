/*
 * Resolves per-domain themed strings from Apple-style Localizable.strings files kept under the app
 * cache directory, falling back from the selected domain to the default domain. Pack files arrive
 * two ways: bundled asset packs are copied once per domain per process on the first lookup, and
 * packs are downloaded from a CDN base URL read from the theme config. Both write to the same
 * per-domain, per-locale path, and seeding skips any file that already exists. Lookups parse files
 * lazily into an in-memory map keyed by domain and locale, and every file write clears that key so
 * the next lookup rereads the file. needsCdnRefresh reports, without network access, whether a
 * non-forced refreshFromCdn would have any locale to fetch.
 */
package io.nordetor.android.libraries.theme

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Process-wide singleton; all state lives in the concurrent maps below and in files under the
 * cache directory.
 */
class ThemeLanguagePackManager private constructor(private val context: Context) {

    companion object {
        /**
         * Volatile plus the second null check inside synchronized make sure concurrent first
         * callers share one instance.
         */
        @Volatile
        private var instance: ThemeLanguagePackManager? = null

        fun getInstance(context: Context): ThemeLanguagePackManager {
            return instance ?: synchronized(this) {
                // The application context is kept so the singleton does not hold on to the
                // caller's Activity or Service.
                instance ?: ThemeLanguagePackManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Parsed packs keyed by cacheKey; a missing pack file is not stored here, so a file seeded or
     * downloaded later is still found.
     */
    private val stringsCache = ConcurrentHashMap<String, Map<String, String>>()
    /**
     * Domains for which bundled seeding has been attempted, whether or not it succeeded.
     */
    private val seededDomains = ConcurrentHashMap.newKeySet<String>()
    /**
     * One mutex per cleaned domain: refreshes of the same domain run one at a time, and different
     * domains can download in parallel.
     */
    private val refreshMutexes = ConcurrentHashMap<String, Mutex>()
    private val cacheRoot = File(context.cacheDir, "themes")

    /**
     * Looks up the key in the selected domain's packs first, then in the default domain's packs.
     * Returns null only when neither has the key for any locale candidate.
     */
    fun getString(
        key: String,
        domain: String? = DomainThemeManager.getCurrentSelectedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN,
        locale: Locale = Locale.getDefault(),
        vararg args: Any?
    ): String? {
        val selectedDomain = domain?.cleanedDomain() ?: DomainThemeManager.DEFAULT_DOMAIN
        // Seeding runs before the lookup, so a first call with no downloaded packs can still be
        // answered from bundled assets.
        seedBundledPacksIfNeeded(selectedDomain)
        findTemplate(selectedDomain, key, locale)?.let { return formatString(it, locale, args) }

        // For locale en-GB the search order is en-GB, en_GB, en in the selected domain, then the
        // same order in the default domain.
        if (selectedDomain != DomainThemeManager.DEFAULT_DOMAIN) {
            seedBundledPacksIfNeeded(DomainThemeManager.DEFAULT_DOMAIN)
            findTemplate(DomainThemeManager.DEFAULT_DOMAIN, key, locale)?.let { return formatString(it, locale, args) }
        }

        return null
    }

    suspend fun refreshFromCdn(
        domain: String,
        theme: EnterpriseThemeConfig,
        locale: Locale = Locale.getDefault(),
        force: Boolean = false
    ): Boolean = withContext(Dispatchers.IO) {
        val selectedDomain = domain.cleanedDomain()
        val baseUrl = theme.customizations?.packs?.baseUrl
        // Without a base URL there is nothing to download, and bundled packs stay in use.
        if (baseUrl.isNullOrBlank()) {
            Timber.tag("01-Theme-LanguagePack").d("No CDN language pack baseUrl for domain=$selectedDomain")
            return@withContext false
        }

        // For fr-CA this yields fr-CA, fr_CA, fr, en-US, en; English is always requested so
        // fallbacks exist on the CDN path.
        val requestedLocales = requiredCdnLocales(locale)
        val mutex = refreshMutexes.getOrPut(selectedDomain) { Mutex() }
        mutex.withLock {
            // The missing list is computed inside the lock, so a caller that waited behind an
            // identical refresh sees the files already written and returns false.
            val localesToDownload = if (force) requestedLocales else missingCdnLocales(selectedDomain, locale)
            if (localesToDownload.isEmpty()) {
                Timber.tag("01-Theme-LanguagePack").d("CDN language packs already cached for domain=$selectedDomain")
                return@withLock false
            }

            // Downloads run one after another and every locale is tried even after a failure; the
            // result is true when at least one pack was stored.
            val downloadedCount = localesToDownload.count { downloadPack(selectedDomain, baseUrl.normalizedBaseUrl(), it) }
            if (downloadedCount > 0) {
                Timber.tag("01-Theme-LanguagePack").i("Downloaded $downloadedCount CDN language packs for domain=$selectedDomain")
                true
            } else {
                Timber.tag("01-Theme-LanguagePack").d("No CDN language packs downloaded for domain=$selectedDomain")
                false
            }
        }
    }

    fun needsCdnRefresh(
        domain: String,
        theme: EnterpriseThemeConfig,
        locale: Locale = Locale.getDefault()
    ): Boolean {
        val selectedDomain = domain.cleanedDomain()
        if (theme.customizations?.packs?.baseUrl.isNullOrBlank()) {
            Timber.tag("01-Theme-LanguagePack").d("Cached theme has no CDN language pack baseUrl for domain=$selectedDomain")
            return false
        }
        val missingLocales = missingCdnLocales(selectedDomain, locale)
        if (missingLocales.isNotEmpty()) {
            Timber.tag("01-Theme-LanguagePack").d(
                "Missing cached CDN language packs for domain=$selectedDomain locales=${missingLocales.joinToString()}"
            )
        }
        return missingLocales.isNotEmpty()
    }

    @Synchronized
    private fun seedBundledPacksIfNeeded(domain: String) {
        // The domain is marked before the copy runs, so seeding is tried at most once per domain
        // per process, even if it fails. Other callers wait until the copy has finished.
        if (!seededDomains.add(domain)) return

        try {
            val assetRoot = "themes/$domain/packs"
            // assets.list may return null, and orEmpty turns that into no packs. The folder name
            // minus ".lproj" becomes the locale, so it must match a localeCandidates form such as
            // "en-US" or "en_US".
            val packFolders = context.assets.list(assetRoot).orEmpty().filter { it.endsWith(".lproj") }
            if (packFolders.isEmpty()) {
                Timber.tag("01-Theme-LanguagePack").d("No bundled language packs for domain=$domain")
                return
            }

            packFolders.forEach { packFolder ->
                val locale = packFolder.removeSuffix(".lproj")
                val assetPath = "$assetRoot/$packFolder/Localizable.strings"
                // Keeps any pack already cached at this path, including one downloaded
                // earlier.
                val outputFile = getLanguagePackFile(domain, locale).apply { parentFile?.mkdirs() }
                if (outputFile.exists()) return@forEach
                context.assets.open(assetPath).use { input ->
                    FileOutputStream(outputFile).use { output -> input.copyTo(output) }
                }
                // Drops any parsed copy so the next lookup reads the newly copied file.
                stringsCache.remove(cacheKey(domain, locale))
            }
            Timber.tag("01-Theme-LanguagePack").i("Seeded ${packFolders.size} bundled language packs for domain=$domain")
        } catch (e: Exception) {
            Timber.tag("01-Theme-LanguagePack").w("Unable to seed bundled language packs for domain=$domain: ${e.message}")
        }
    }

    private fun downloadPack(domain: String, baseUrl: String, locale: String): Boolean {
        // A base of "<base>/" and locale "fr" gives "<base>/fr.lproj/Localizable.strings";
        // normalizedBaseUrl supplies the trailing slash.
        val url = "$baseUrl$locale.lproj/Localizable.strings"
        return try {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                // Timeouts are in milliseconds: 5 s to connect and 10 s to read.
                connectTimeout = 5000
                readTimeout = 10000
                setRequestProperty("Accept", "text/plain, */*")
                setRequestProperty("User-Agent", "ElementX-Android/1.0")
                instanceFollowRedirects = true
                // Caching is turned off so a refresh reads the current pack rather than a cached
                // HTTP response.
                useCaches = false
                connect()
            }
            // Only 200 is accepted; a missing locale on the CDN simply counts as not downloaded.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.tag("01-Theme-LanguagePack").d("CDN language pack not available: $url (${connection.responseCode})")
                connection.disconnect()
                return false
            }
            val content = connection.inputStream.bufferedReader().use { it.readText() }
            connection.disconnect()
            // The content is parsed only to reject empty or unparseable packs; the raw text is
            // what gets stored, and it is parsed again on load.
            val strings = parseLocalizableStrings(content)
            if (strings.isEmpty()) {
                Timber.tag("01-Theme-LanguagePack").w("CDN language pack had no strings: $url")
                return false
            }

            val outputFile = getLanguagePackFile(domain, locale).apply { parentFile?.mkdirs() }
            // writeText replaces any existing file, so a forced refresh overwrites a seeded or
            // earlier downloaded pack.
            outputFile.writeText(content)
            stringsCache.remove(cacheKey(domain, locale))
            Timber.tag("01-Theme-LanguagePack").d("Cached CDN language pack locale=$locale domain=$domain from $url")
            true
        } catch (e: Exception) {
            Timber.tag("01-Theme-LanguagePack").w("Failed to download CDN language pack locale=$locale domain=$domain: ${e.message}")
            false
        }
    }

    private fun String.normalizedBaseUrl(): String = if (endsWith("/")) this else "$this/"

    private fun requiredCdnLocales(locale: Locale): List<String> {
        return (localeCandidates(locale) + listOf("en-US", "en"))
            .filter { it.isNotBlank() }
            .distinct()
    }

    private fun missingCdnLocales(domain: String, locale: Locale): List<String> {
        // Only the file's existence counts; an old or partial file is treated as present.
        return requiredCdnLocales(locale).filter { !getLanguagePackFile(domain, it).exists() }
    }

    private fun findTemplate(domain: String, key: String, locale: Locale): String? {
        // The first candidate pack holding the key wins; a pack lacking the key falls through to
        // the less specific locale.
        localeCandidates(locale).forEach { packLocale ->
            val strings = loadPack(domain, packLocale)
            strings[key]?.let { return it }
        }
        return null
    }

    private fun loadPack(domain: String, locale: String): Map<String, String> {
        val key = cacheKey(domain, locale)
        stringsCache[key]?.let { return it }

        val file = getLanguagePackFile(domain, locale)
        if (!file.exists()) return emptyMap()

        return try {
            // A read failure returns an empty map without caching it, so the file is read again on
            // the next lookup.
            parseLocalizableStrings(file.readText()).also { stringsCache[key] = it }
        } catch (e: Exception) {
            Timber.tag("01-Theme-LanguagePack").w("Failed to load strings for domain=$domain locale=$locale: ${e.message}")
            emptyMap()
        }
    }

    private fun getLanguagePackFile(domain: String, locale: String): File {
        // A domain of "default-domain.example" is stored under "default-domain_example".
        val safeDomain = domain.replace(".", "_")
        return File(cacheRoot, safeDomain)
            .resolve("strings")
            .resolve("$locale.lproj")
            .resolve("Localizable.strings")
    }

    // Parses Apple-style `"key" = "value";` entries, skipping a leading BOM.
    private fun parseLocalizableStrings(content: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        // Matches a quoted key, "=", a quoted value and ";", where escaped characters may appear
        // inside the quotes; any text that does not match is skipped. With a duplicate key the
        // later value wins.
        val regex = Regex("\"((?:\\\\.|[^\"\\\\])*)\"\\s*=\\s*\"((?:\\\\.|[^\"\\\\])*)\"\\s*;")
        regex.findAll(content.removePrefix("\uFEFF")).forEach { match ->
            val key = unescapeStringsValue(match.groupValues[1])
            val value = unescapeStringsValue(match.groupValues[2])
            result[key] = value
        }
        return result
    }

    private fun unescapeStringsValue(value: String): String {
        val output = StringBuilder(value.length)
        var index = 0
        while (index < value.length) {
            val char = value[index]
            // A backslash that is the last character is kept as is. An escape such as \" gives ",
            // and an unknown one such as \x keeps only x.
            if (char == '\\' && index != value.lastIndex) {
                when (val next = value[index + 1]) {
                    '"' -> output.append('"')
                    '\\' -> output.append('\\')
                    'n' -> output.append('\n')
                    'r' -> output.append('\r')
                    't' -> output.append('\t')
                    else -> output.append(next)
                }
                index += 2
            } else {
                output.append(char)
                index += 1
            }
        }
        return output.toString()
    }

    private fun localeCandidates(locale: Locale): List<String> {
        val languageTag = locale.toLanguageTag()
        // For pt-BR this gives pt-BR, pt_BR, pt; Locale.ROOT yields "und" and an empty language,
        // and both are dropped.
        return listOf(languageTag, languageTag.replace("-", "_"), locale.language)
            .filter { it.isNotBlank() && it != "und" }
            .distinct()
    }

    private fun formatString(template: String, locale: Locale, args: Array<out Any?>): String {
        // With no args the template is returned untouched, so a literal "%" survives; when
        // formatting fails, the unformatted template is returned.
        if (args.isEmpty()) return template

        return try {
            String.format(locale, template, *args)
        } catch (e: Exception) {
            Timber.tag("01-Theme-LanguagePack").w("Failed to format themed string '$template': ${e.message}")
            template
        }
    }

    /**
     * The "|" separator keeps the domain and locale parts of the key apart.
     */
    private fun cacheKey(domain: String, locale: String) = "$domain|$locale"

    /**
     * Only a leading scheme is removed; a trailing slash or path stays part of the domain.
     */
    private fun String.cleanedDomain(): String = removePrefix("https://").removePrefix("http://")
}
