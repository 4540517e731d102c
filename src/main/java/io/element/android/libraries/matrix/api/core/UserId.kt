package io.element.android.libraries.matrix.api.core

/**
 * A user's id, such as "@alice:example.com".
 */
@JvmInline
value class UserId(val value: String) {
    override fun toString(): String = value
}
