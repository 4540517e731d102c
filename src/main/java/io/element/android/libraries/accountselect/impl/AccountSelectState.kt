package io.element.android.libraries.accountselect.impl

import io.element.android.libraries.sessionstorage.api.SessionData

/** The stored accounts to pick from, oldest first. */
data class AccountSelectState(
    val accounts: List<SessionData>,
)
