package io.element.android.features.enterprise.api

interface SessionEnterpriseService {
    suspend fun init()

    /** Returns true if element call should be used */
    suspend fun isElementCallAvailable(): Boolean

    /**
     * Default returns the URL unchanged, so implementations only override this when they need to
     * rewrite it.
     */
    suspend fun tweakMasUrl(url: String): String = url
}
