package io.element.android.appconfig

object AuthenticationConfig {
    /**
     * The title shown for an account provider: a provider known only by its URL is named by its
     * address without the scheme.
     */
    fun transformAccountProviderTitle(title: String): String =
        title.replace("https://", "").replace("http://", "")
}
