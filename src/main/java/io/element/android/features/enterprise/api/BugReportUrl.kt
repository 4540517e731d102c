package io.element.android.features.enterprise.api

/**
 * Where bug reports are sent.
 */
sealed interface BugReportUrl {
    /** The app's own bug-report URL. */
    data object UseDefault : BugReportUrl
}
