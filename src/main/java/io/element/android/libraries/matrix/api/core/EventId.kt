package io.element.android.libraries.matrix.api.core

/**
 * An event's id, such as "$event:example.com".
 */
@JvmInline
value class EventId(val value: String) {
    override fun toString(): String = value
}
