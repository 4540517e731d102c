package io.element.android.libraries.matrix.api.core

/**
 * A session is identified by the id of the user who is logged in.
 */
typealias SessionId = UserId
