/*
 * Builds verification notice strings by asking the theme language pack manager for a keyed string,
 * and uses a built-in English fallback when it returns null.
 */
package io.nordetor.android.libraries.theme

import android.content.Context

object ThemedVerificationStrings {
    private const val VERIFICATION_REQUEST_NOTICE_KEY = "timeline_verification_request_notice"
    private const val VERIFICATION_SENT_REQUEST_NOTICE_KEY = "timeline_verification_sent_request_notice"

    private const val VERIFICATION_REQUEST_NOTICE_FALLBACK = "%1\$s wants to verify"
    private const val VERIFICATION_SENT_REQUEST_NOTICE_FALLBACK = "You sent a verification request"

    fun verificationRequestNotice(context: Context, senderDisplayName: String): String {
        val themed = ThemeLanguagePackManager.getInstance(context).getString(
            key = VERIFICATION_REQUEST_NOTICE_KEY,
            args = *arrayOf(senderDisplayName),
        )
        // The sender name fills the fallback's %1$s placeholder, so a display name D gives "D
        // wants to verify".
        return themed ?: VERIFICATION_REQUEST_NOTICE_FALLBACK.format(senderDisplayName)
    }

    fun verificationSentRequestNotice(context: Context): String {
        // No arguments are passed, so the fallback is a fixed sentence.
        return ThemeLanguagePackManager.getInstance(context).getString(VERIFICATION_SENT_REQUEST_NOTICE_KEY)
            ?: VERIFICATION_SENT_REQUEST_NOTICE_FALLBACK
    }
}
