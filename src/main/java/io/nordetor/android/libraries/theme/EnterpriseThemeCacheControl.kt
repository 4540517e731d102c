package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * maxAge has no default, so decoding fails when it is absent.
 */
@Serializable
data class EnterpriseThemeCacheControl(
    val maxAge: String,
    val staleWhileRevalidate: String? = null,
    val mustRevalidate: Boolean? = null,
) {
    // maxAge is given in seconds; an unparsable value falls back to one day.
    fun maxAgeMillis(): Long {
        return try {
            // For example, "3600" yields 3,600,000 milliseconds.
            maxAge.toLong() * 1000L
        } catch (_: NumberFormatException) {
            24L * 60L * 60L * 1000L
        }
    }

    // Missing or unparsable values fall back to half of the max age.
    fun staleWhileRevalidateMillis(): Long {
        return try {
            // With maxAge "3600" and no value here, this yields 1,800,000.
            staleWhileRevalidate?.toLong()?.times(1000L) ?: (maxAgeMillis() / 2)
        } catch (_: NumberFormatException) {
            maxAgeMillis() / 2
        }
    }
}
