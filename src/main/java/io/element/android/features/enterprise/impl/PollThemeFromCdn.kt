package io.element.android.features.enterprise.impl

import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig

/**
 * Polls the CDN for a newer theme for this domain: first check after 10 minutes, then every 4
 * hours. The loop ends only when the selected domain is no longer this one.
 */
internal suspend fun pollThemeFromCdn(
    domain: String,
    activeTheme: EnterpriseThemeConfig,
    service: DefaultEnterpriseService,
) {
    // Log when the first check is scheduled
    val scheduledTime = System.currentTimeMillis() + DomainThemeManager.CDN_CHECK_INTERVAL_MS
    // Locale.US keeps the logged clock time in the same digits and format on every device. The
    // value is only used for logging.
    val scheduledTimeStr = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(java.util.Date(scheduledTime))
    timber.log.Timber.tag("01-Theme-CDN").d("Scheduled CDN check for $domain at $scheduledTimeStr (10 minutes from now)")

    kotlinx.coroutines.delay(DomainThemeManager.CDN_CHECK_INTERVAL_MS) // Wait 10 minutes before first check
    var currentTheme = activeTheme

    while (true) {
        // Check if domain is still active
        if (DomainThemeManager.getCurrentSelectedDomain() != domain) {
            // Domain changed/removed, stop this job AND clean up
            timber.log.Timber.tag("01-Theme-CDN").d("Stopping CDN checks for $domain (domain changed)")
            // Remove this domain from scheduled checks since it's no longer active
            service.scheduledCdnChecks.remove(domain)
            // The job drops its own entry from scheduledCdnChecks before ending.
            break
        }

        timber.log.Timber.tag("01-Theme-CDN").d("Executing scheduled CDN check for $domain")

        // Domain is active, perform CDN check
        try {
            timber.log.Timber.tag("01-Theme-CDN").d("Background CDN check for $domain (current version: ${currentTheme.version})")
            // Passing the version held so far means a non-null result is always compared against
            // the latest theme this loop has seen.
            val updatedTheme = service.themeDownloader.refreshFromCdnIfNewer(domain, currentTheme.version)
            if (updatedTheme != null) {
                timber.log.Timber.tag("01-Theme-CDN").d("Downloaded newer theme for $domain (version: ${updatedTheme.version}), cache updated by downloader")
                // Later checks compare against this newer version, not the starting one.
                currentTheme = updatedTheme
            } else {
                timber.log.Timber.tag("01-Theme-CDN").d("No newer theme applied for $domain")
            }
        } catch (e: Exception) {
            // A failed check does not end the loop; the next attempt still comes 4 hours later.
            timber.log.Timber.tag("01-Theme-CDN").e("Error checking CDN for $domain: ${e.message}")
            // Still update the check timestamp
            DomainThemeManager.updateCdnCheckTimestamp(domain)
        }

        // Log when the next check is scheduled
        val nextCheckTime = System.currentTimeMillis() + DomainThemeManager.CDN_RECHECK_INTERVAL_MS
        val nextCheckTimeStr = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(java.util.Date(nextCheckTime))
        timber.log.Timber.tag("01-Theme-CDN").d("Next CDN check for $domain scheduled at $nextCheckTimeStr (4 hours from now)")

        kotlinx.coroutines.delay(DomainThemeManager.CDN_RECHECK_INTERVAL_MS) // Wait 4 hours before next check
    }
}
