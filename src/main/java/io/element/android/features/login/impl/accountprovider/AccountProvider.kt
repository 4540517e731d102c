package io.element.android.features.login.impl.accountprovider

/**
 * A homeserver that a user can sign in with: its [url] and the [title] shown for it.
 */
data class AccountProvider(
    val url: String,
    val title: String,
)
