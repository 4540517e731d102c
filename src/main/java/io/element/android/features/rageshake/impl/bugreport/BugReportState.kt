package io.element.android.features.rageshake.impl.bugreport

data class BugReportState(
    val description: String,
    val sending: Sending,
    val eventSink: (BugReportEvents) -> Unit,
) {
    /** An empty description is refused, and one report is sent at a time. */
    val isSendEnabled: Boolean get() = description.isNotBlank() && sending != Sending.InProgress

    enum class Sending { Idle, InProgress, Sent, Failed }
}

sealed interface BugReportEvents {
    data class SetDescription(val description: String) : BugReportEvents
    data object SendBugReport : BugReportEvents
}
