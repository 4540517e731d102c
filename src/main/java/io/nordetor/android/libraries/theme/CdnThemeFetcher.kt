/*
 * Each call loads the theme config for the stored domain from the CDN through the downloader.
 */
package io.nordetor.android.libraries.theme

private class CdnThemeFetcher(
    private val downloader: ThemeDownloader,
    private val cleanDomain: String,
) {
    suspend operator fun invoke(): EnterpriseThemeConfig =
        downloader.loadThemeFromCDN(cleanDomain)
}
