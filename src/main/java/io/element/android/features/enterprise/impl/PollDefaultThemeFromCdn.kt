package io.element.android.features.enterprise.impl

import io.nordetor.android.libraries.theme.DomainThemeManager
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig

/**
 * Same polling as for a selected domain, but keyed on defaultDomain: first check after 10 minutes,
 * then every 4 hours, until another domain is selected.
 */
internal suspend fun pollDefaultThemeFromCdn(
    defaultDomain: String,
    activeTheme: EnterpriseThemeConfig,
    service: DefaultEnterpriseService,
) {
    // Log when the first check is scheduled
    val scheduledTime = System.currentTimeMillis() + DomainThemeManager.CDN_CHECK_INTERVAL_MS
    // Locale.US gives the logged time the same digits and format on every device. The value only
    // feeds the log line.
    val scheduledTimeStr = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(java.util.Date(scheduledTime))
    timber.log.Timber.tag("01-Theme-CDN").d("Scheduled CDN check for $defaultDomain at $scheduledTimeStr (10 minutes from now)")

    kotlinx.coroutines.delay(DomainThemeManager.CDN_CHECK_INTERVAL_MS) // Wait 10 minutes before first check
    var currentTheme = activeTheme

    while (true) {
        // Check if domain is still active
        if (DomainThemeManager.getCurrentSelectedDomain() != defaultDomain) {
            // Domain changed/removed, stop this job AND clean up
            timber.log.Timber.tag("01-Theme-CDN").d("Stopping CDN checks for $defaultDomain (domain changed)")
            // Remove this domain from scheduled checks since it's no longer active
            service.scheduledCdnChecks.remove(defaultDomain)
            // The entry for defaultDomain is removed from scheduledCdnChecks before the job ends.
            break
        }

        timber.log.Timber.tag("01-Theme-CDN").d("Executing scheduled CDN check for $defaultDomain")

        // Domain is active, perform CDN check
        try {
            timber.log.Timber.tag("01-Theme-CDN").d("Background CDN check for $defaultDomain (current version: ${currentTheme.version})")
            // A non-null result means the CDN had a version newer than currentTheme.version.
            val updatedTheme = service.themeDownloader.refreshFromCdnIfNewer(defaultDomain, currentTheme.version)
            if (updatedTheme != null) {
                timber.log.Timber.tag("01-Theme-CDN").d("Downloaded newer theme for $defaultDomain (version: ${updatedTheme.version}), cache updated by downloader")
                // Keeping the returned theme makes the next check compare against the newer
                // version.
                currentTheme = updatedTheme
            } else {
                timber.log.Timber.tag("01-Theme-CDN").d("No newer theme applied for $defaultDomain")
            }
        } catch (e: Exception) {
            // Errors are logged and the loop goes on to the next 4-hour wait.
            timber.log.Timber.tag("01-Theme-CDN").e("Error checking CDN for $defaultDomain: ${e.message}")
            // Still update the check timestamp
            DomainThemeManager.updateCdnCheckTimestamp(defaultDomain)
        }

        // Log when the next check is scheduled
        val nextCheckTime = System.currentTimeMillis() + DomainThemeManager.CDN_RECHECK_INTERVAL_MS
        val nextCheckTimeStr = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(java.util.Date(nextCheckTime))
        timber.log.Timber.tag("01-Theme-CDN").d("Next CDN check for $defaultDomain scheduled at $nextCheckTimeStr (4 hours from now)")

        kotlinx.coroutines.delay(DomainThemeManager.CDN_RECHECK_INTERVAL_MS) // Wait 4 hours before next check
    }
}
